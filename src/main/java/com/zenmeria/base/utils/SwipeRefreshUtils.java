/*
 * Sets up a SwipeRefreshLayout with four holo spinner colors and a refresh listener, and toggles
 * its enabled and refreshing states, ignoring null layouts.
 */
package com.zenmeria.base.utils;

import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeRefreshUtils {
    public static void setupRefreshLayout(SwipeRefreshLayout swipe, SwipeRefreshLayout.OnRefreshListener refreshListener) {
        swipe.setColorSchemeResources(android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light);
        swipe.setOnRefreshListener(refreshListener);
    }

    public static void setRefreshEnabled(SwipeRefreshLayout swipe, boolean enable) {
        if (swipe != null) swipe.setEnabled(enable);
    }

    public static void setRefreshing(SwipeRefreshLayout swipe, boolean refreshing) {
        // Changes the state only when it differs, which avoids a redundant setRefreshing call.
        if (swipe != null && refreshing != swipe.isRefreshing()) swipe.setRefreshing(refreshing);
    }
}
