/*
 * Butter Knife entry point for RescheduledDetailsActivity. It casts the target and returns a new
 * RescheduledDetailsActivityBinding as the Unbinder for the bound views and click handlers.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RescheduledDetailsActivity_ViewBinder implements ViewBinder {

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast throws ClassCastException when the target is any other class.
        return bindActivity(finder, (RescheduledDetailsActivity) target, source);
    }

    public Unbinder bindActivity(Finder finder, RescheduledDetailsActivity target, Object source) {
        return new RescheduledDetailsActivityBinding<>(target, finder, source);
    }
}
