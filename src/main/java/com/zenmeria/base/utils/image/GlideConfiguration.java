/*
 * Sets Glide's global decode format from the device's memory class: devices the system reports as
 * low-RAM get RGB_565 (2 bytes per pixel) instead of ARGB_8888 (4 bytes), which halves bitmap
 * memory per image.
 */
package com.zenmeria.base.utils.image;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.ActivityManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements com.bumptech.glide.module.GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        builder.setDecodeFormat(ActivityManagerCompat.isLowRamDevice(activityManager)
                ? DecodeFormat.PREFER_RGB_565
                : DecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * This module adds no loaders or other components.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
