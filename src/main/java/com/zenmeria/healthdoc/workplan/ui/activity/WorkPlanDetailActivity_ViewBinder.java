/*
 * Gives ButterKnife's bind call a WorkPlanDetailActivityBinder for the activity and view source.
 * The binder it returns is the Unbinder, so calling unbind clears what the constructor set.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkPlanDetailActivity_ViewBinder implements ViewBinder<WorkPlanDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WorkPlanDetailActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, WorkPlanDetailActivity target, Object source) {
    return new WorkPlanDetailActivityBinder<>(target, finder, source);
  }
}
