/*
 * Routes view binding for the search screen to its binder. Each bind call creates a new binder,
 * which performs the binding in its constructor and is returned as the Unbinder that later
 * releases the views.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Activity 视图绑定类
 */
public final class SearchVisitsActivity_ViewBinder implements ViewBinder<SearchVisitsActivity> {
	@Override
    public Unbinder bind(Finder finder, SearchVisitsActivity target, Object source) {
        return bindActivity(finder, target, source);
    }

    public Unbinder bindActivity(Finder finder, SearchVisitsActivity target, Object source) {
        return new SearchVisitsActivityBinder<>(target, finder, source);
    }
}
