package com.valmelor.android.base_api_net.utils

import java.net.NetworkInterface

/**
 * Device checks that go with every report.
 */
class NewDeviceUtils {
    companion object {
        /**
         * True when a VPN interface (tun, ppp, pptp) is up.
         */
        @JvmStatic
        fun checkVPN(): Boolean {
            return try {
                val interfaces = NetworkInterface.getNetworkInterfaces() ?: return false
                interfaces.toList().any { network ->
                    network.isUp && (network.name.startsWith("tun") || network.name.startsWith("ppp")
                            || network.name.startsWith("pptp"))
                }
            } catch (e: Exception) {
                false
            }
        }
    }
}
