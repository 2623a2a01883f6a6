/*
 * Gives ButterKnife the binder for MoreWorkplanActivity: bind forwards to bindActivity, which
 * builds a MoreWorkplanActivityBinder for the target and returns it as the Unbinder.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreWorkplanActivity_ViewBinder implements ViewBinder<MoreWorkplanActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreWorkplanActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, MoreWorkplanActivity target, Object source) {
    return new MoreWorkplanActivityBinder<>(target, finder, source);
  }
}
