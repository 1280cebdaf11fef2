/*
 * Holds the optional inputs for one ad display (ids, host activity, container view, placement, key
 * and scene name) in a mutable holder whose toString prints every field.
 */
package com.valmelor.android.wifimaster.outlive.scope

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

data class OutAdParams(
    var adId: String? = null,var eventId: String? = null,
  var container: ViewGroup? = null,
  var activity: AppCompatActivity? = null,
  var placementId: String? = null,
  var adKey: String? = null,

  var sceneName: String? = null,


) {

  override fun toString(): String {
    return "OutAdParams(id=$adId, eventId=$eventId, continaer=$container, activity=$activity, placementId=$placementId, adkey=$adKey, ext_SceneName=$sceneName)"
  }
}
