/*
 * Base activity that keeps each instance in RouteActivityStore from onCreate until onDestroy. It
 * reports page creation and new intents to DeviceState with the "from" and "outpage_key" extras,
 * and ad scopes handed to addAd follow its lifecycle.
 */
package com.valmelor.android.wifimaster.outlive.view.mbactivity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.valmelor.android.ad_api.test.RouteActivityStore
import com.valmelor.android.analytics.state.DeviceState
import com.valmelor.android.wifimaster.outlive.scope.AdScope
import com.valmelor.base_api_plugin.ActivityPlugin
import com.tencent.mmkv.MMKV

open class RouteActivity : ActivityPlugin() {

    private val logTag:String = "RouteActivity"
    /**
     * Both are read from the intent in onCreate and again in each onNewIntent; either is null when
     * its extra is absent.
     */
    var fromPage:String? = null
    var outpageKey:String?= null


    private fun readIntentExtras(){
        val intent = intent
        if(intent!=null){
            fromPage = intent.getStringExtra("from")
            outpageKey = intent.getStringExtra("outpage_key")
        }

    }
    /**
     * Null passes through and comes back as null; any other scope is observed by this activity's
     * lifecycle.
     */
    open fun addAd(adScope: AdScope?) : AdScope?{
        adScope?.also {
            lifecycle.addObserver(it)
        }

        return adScope
    }

    open fun mFinish() {
        if(!isFinishing){
            finish()
        }

    }
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouteActivityStore.getRouteActivities().add(this)


        readIntentExtras()
        DeviceState.trackPage(fromPage,outpageKey,"create")

        // pages opened by the timed trigger record when that happened
        if(!TextUtils.isEmpty(fromPage) && fromPage!!.startsWith("timehour:") ){
            // For example, a "from" of "timehour:9" stores the current epoch milliseconds;
            // onNewIntent never updates this time.
            MMKV.defaultMMKV().encode("turn_time:lastTime", System.currentTimeMillis())
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        RouteActivityStore.getRouteActivities().remove(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent keeps the previous fromPage and outpageKey and reports nothing.
        val intentGot = intent ?: return

        fromPage = intentGot.getStringExtra("from")
        outpageKey = intentGot.getStringExtra("outpage_key")
        DeviceState.trackPage(fromPage,outpageKey,"newintent")

    }
    open fun onPageStartHook(){

    }

    open fun onPageEndHook(){

    }

}
