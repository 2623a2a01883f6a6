package com.zenmeria.base.utils;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class ToolbarUtils {

    /**
     * Fits a toolbar to its window: when the content draws under the status bar (see
     * StatusBarUtils.setTransparent) the toolbar is moved below it.
     */
    public static void adjustToolbar(Activity activity, Toolbar toolbar) {
        // When the content is not under the status bar, the toolbar is left unchanged.
        if (StatusBarUtils.isTransparent(activity)) {
            StatusBarUtils.setToolbarPadding(activity, toolbar);
        }
    }
}
