/*
 * Both checks read the active network from ConnectivityManager and treat a missing service, or no
 * active network, as not connected.
 */
package com.lorrovio.live.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * True when any network is connected.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True when the connected network is Wi-Fi.
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only TYPE_WIFI counts, so any other connected type, such as mobile data or Ethernet,
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service yields null, which both callers read as false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
