/*
 * ButterKnife's entry point for MyTeamActivity: bind builds a MyTeamActivityBinder, which binds
 * the views at once, and returns it as the Unbinder.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTeamActivity_ViewBinder implements ViewBinder<MyTeamActivity> {
  @Override
  public Unbinder bind(Finder finder, MyTeamActivity target, Object source) {
    return new MyTeamActivityBinder<>(target, finder, source);
  }
}
