package com.valmelor.android.wifimaster.outlive.view

/**
 * What an ad scope tells the screen that shows the ad: wait for it, stop waiting, skip it and leave,
 * or it is done.
 */
interface AdViewCallback {
    fun showLoading()

    fun hideLoading()

    fun toNextAndFinish()

    fun onComplete()
}
