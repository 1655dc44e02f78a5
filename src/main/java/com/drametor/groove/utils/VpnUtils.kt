/*
 * Reports whether the active network carries VPN transport, returning "1" when it does and an
 * empty string otherwise.
 */
package com.drametor.groove.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object VpnUtils {
    fun getVpn(context: Context?):String {
        var vpn = ""
        // 仅在 android 6.0 (sdk_int >= 23) 及以上判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cm = context?.getSystemService(ConnectivityManager::class.java)
            val activeNetwork = cm?.activeNetwork
            val caps = cm?.getNetworkCapabilities(activeNetwork)
            // Below API 23, a null context, no active network or missing capabilities all fall
            // through to the empty result.
            if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                vpn = "1"
            }

        }
        return vpn
    }

}
