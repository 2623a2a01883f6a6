package com.zenmeria.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {


    /**
     * True if any network reports itself connected.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean netSataus = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.isConnected()) {
                        netSataus = true;
                        break;
                    }
                }
            }
        }
        return netSataus;
    }

    /**
     * Returns 1 for wifi, 2 for mobile and 0 for none. Both CONNECTED and CONNECTING count as
     * active, wifi is checked first, and a type the device lacks counts as not connected.
     */
    public static int getNetworkType(Context context) {
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State WIFI = wifiInfo == null ? null : wifiInfo.getState();
        if (WIFI == NetworkInfo.State.CONNECTED || WIFI == NetworkInfo.State.CONNECTING) {
            netType = 1;
        } else {
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State MOBILE = mobileInfo == null ? null : mobileInfo.getState();
            if (MOBILE == NetworkInfo.State.CONNECTED || MOBILE == NetworkInfo.State.CONNECTING) {
                netType = 2;
            }
        }
        return netType;
    }
}
