package com.zenmeria.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String values in the app's default SharedPreferences file.
 */
public class SpUtils {

    private static SharedPreferences getPreferences(Context context) {
        // Every key shares the default preferences file, so key names must be unique across the
        // app.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns null when the key has no value.
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        // apply() writes to disk in the background and returns at once. A read right after already
        // sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
