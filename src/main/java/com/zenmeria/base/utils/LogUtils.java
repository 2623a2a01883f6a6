package com.zenmeria.base.utils;

import com.orhanobut.logger.Logger;

/**
 * Debug logging through Logger, so it follows the adapter set up in BaseApplication. Messages are
 * printed as they are, never used as format strings.
 */
public class LogUtils {

    public static void d(String msg) {
        // The Object cast picks the overload that does not format, so a "%" in msg prints
        // literally.
        Logger.d((Object) msg);
    }

    public static void d(String tag, String msg) {
        // t(tag) sets the tag for this one message only.
        Logger.t(tag).d((Object) msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }
}
