/*
 * Routes view binding for the detail screen to its binder. Each bind call builds a new binder that
 * wires the views and the submit click, and returns it as the Unbinder used to release them.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Activity 视图绑定类
 */
public final class VisitsDetailActivity_ViewBinder implements ViewBinder<VisitsDetailActivity> {
	@Override
    public Unbinder bind(Finder finder, VisitsDetailActivity target, Object source) {
        return bindActivity(finder, target, source);
    }

    public Unbinder bindActivity(Finder finder, VisitsDetailActivity target, Object source) {
        return new VisitsDetailActivityBinder<>(target, finder, source);
    }
}
