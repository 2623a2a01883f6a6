/*
 * Reports connectivity through ConnectivityManager: whether any network is connected, and which of
 * Wi-Fi or mobile is up.
 */
package com.zenmeria.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {


    /**
     * Scans every network the manager reports and stops at the first connected one. A missing
     * manager or network list gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.isConnected()) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        return connected;
    }

    /**
     * Returns 1 for wifi, 2 for mobile and 0 for none. Both CONNECTED and CONNECTING count as
     * active, wifi is checked first, and a type the device lacks counts as not connected.
     */
    public static int getNetworkType(Context context) {
        // Stays 0 when neither Wi-Fi nor mobile is connected or connecting, even if some other
        // network type is up.
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
        if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
            netType = 1;
        } else {
            // Mobile is queried only when Wi-Fi is neither connected nor connecting, so with both
            // up the result is 1.
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
            if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
                netType = 2;
            }
        }
        return netType;
    }
}
