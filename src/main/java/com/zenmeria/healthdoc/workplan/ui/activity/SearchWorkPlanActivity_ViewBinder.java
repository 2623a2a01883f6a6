package com.zenmeria.healthdoc.workplan.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchWorkPlanActivity_ViewBinder implements ViewBinder<SearchWorkPlanActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchWorkPlanActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, SearchWorkPlanActivity target, Object source) {
    return new SearchWorkPlanActivityBinder<>(target, finder, source);
  }
}
