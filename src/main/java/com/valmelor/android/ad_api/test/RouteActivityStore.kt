/*
 * Keeps one process-wide mutable list of RouteActivity objects.
 */
package com.valmelor.android.ad_api.test

import com.valmelor.android.wifimaster.outlive.view.mbactivity.RouteActivity

class RouteActivityStore {

    companion object {
        private val routeActivities = arrayListOf<RouteActivity>()
        /**
         * Returns the list itself, so caller edits change the shared store.
         */
        fun getRouteActivities() = routeActivities
    }
}
