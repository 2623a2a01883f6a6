/*
 * Gives ButterKnife the binder for WorkPlanActivity: bind forwards to bindActivity, which builds a
 * WorkPlanActivityBinder for the target and returns it as the Unbinder.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkPlanActivity_ViewBinder implements ViewBinder<WorkPlanActivity> {
  @Override
  public Unbinder bind(Finder finder, WorkPlanActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, WorkPlanActivity target, Object source) {
    return new WorkPlanActivityBinder<>(target, finder, source);
  }
}
