package com.valmelor.base_api_plugin

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Takes the intents that the app hands to the plug-in side and delivers them: the page the intent
 * names is started, in a new task when the caller is no activity.
 */
object PluginManager {

    fun handleIntent(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
