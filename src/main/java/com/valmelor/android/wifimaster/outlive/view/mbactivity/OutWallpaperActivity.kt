package com.valmelor.android.wifimaster.outlive.view.mbactivity

import android.os.Bundle
import android.view.ViewGroup

import com.valmelor.android.base_api_keep.databinding.OutWallpaperBinding
import com.valmelor.android.config.RouteConfig

/**
 * The out-of-app wallpaper page: over the wallpaper that RouteConfig's page type names, it shows the
 * ad that its handle's key names, and leaves when the ad ends.
 */
class OutWallpaperActivity : MBBaseFullscreenActivity() {

    private var binding: OutWallpaperBinding? = null

    override val container: ViewGroup?
        get() = binding?.layoutContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = OutWallpaperBinding.inflate(layoutInflater)
        page.root.setBackgroundResource(RouteConfig.getPageType())
        setContentView(page.root)
        binding = page
        if (!isFinishing) {
            showAd()
        }
    }
}
