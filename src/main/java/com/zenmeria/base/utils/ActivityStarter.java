/*
 * Builds an explicit Intent for the given activity class and starts it from the supplied context,
 * optionally carrying one string extra or asking for a result.
 */
package com.zenmeria.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * This class is to help you start a new activity.
 */
public class ActivityStarter {
    public static void startActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }

    /**
     * The started activity can read the extra under extraName.
     */
    public static void startActivityWithExtra(Context context, Class<?> activityClass, String extraName, String extraValue) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(extraName, extraValue);
        context.startActivity(intent);
    }

    public static void startActivityForResultWithExtra(Activity activity, Class<?> activityClass, String extraName, String extraValue, int requestCode) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(extraName, extraValue);
        // The result comes back to this activity's onActivityResult, tagged with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

}
