/*
 * Produces a lasting device identifier and caches it both in memory and in a private
 * SharedPreferences file. On the first call it tries ANDROID_ID, then IMEI, IMSI, SIM serial and
 * MAC address, and finally a random UUID, keeping the first non-empty value. loadDeviceInfo reads
 * the telephony and Wi-Fi values together and fills shared static fields once per process.
 */
package com.zenmeria.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdUtils {
    /**
     * Set after the first loadDeviceInfo call even when every lookup failed. Later getters then
     * return the stored values, which may be null, without retrying.
     */
    private static boolean initialized = false;
    static String deviceId;
    static String simSerialNumber;//SIM卡序列号
    static String imei;//IMEI是International Mobile Equipment Identity （国际移动装备辨识码）的缩写
    static String imsi;// 国际移动用户识别码
    static String macAddress;// 网卡mac地址


    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        SharedPreferences sp = context.getSharedPreferences("deviceId", Context.MODE_PRIVATE);
        // A stored value wins over every fresh lookup, which keeps the id the same across
        // restarts.
        deviceId = sp.getString("deviceId", "");
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        try {
            // A swallowed exception leaves deviceId empty or null, so the next source is tried.
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getImei(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getImsi(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getSimSerialNumber(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getMacAddress(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
        }
        // commit writes synchronously, so the value is on disk before the method returns.
        sp.edit().putString("deviceId", deviceId).commit();
        return deviceId;
    }

    public static String getImei(Context context) {
        if (!initialized) {
            loadDeviceInfo(context);
        }
        return imei;
    }

    public static String getMacAddress(Context context) {
        if (!initialized) {
            loadDeviceInfo(context);
        }
        return macAddress;
    }

    public static String getImsi(Context context) {
        if (!initialized) {
            loadDeviceInfo(context);
        }
        return imsi;
    }

    public static String getSimSerialNumber(Context context) {
        if (!initialized) {
            loadDeviceInfo(context);
        }
        return simSerialNumber;
    }

    public static void loadDeviceInfo(Context context) {
        try {
            // Any failure here, such as a missing phone permission, skips the rest of this block
            // and leaves those fields unchanged.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tm.getNetworkCountryIso();
            imei = tm.getDeviceId();
            imsi = tm.getSubscriberId();
            simSerialNumber = tm.getSimSerialNumber();
        } catch (Exception e) {
        }

        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            if (info != null) {
                String tempMacAddress = info.getMacAddress();
                if (!TextUtils.isEmpty(tempMacAddress)) {
                    // Colons are removed, so aa:bb:cc becomes aabbcc.
                    macAddress = tempMacAddress.replaceAll(":", "");
                }
            }
        } catch (Exception e) {
        }
        initialized = true;
    }
}
