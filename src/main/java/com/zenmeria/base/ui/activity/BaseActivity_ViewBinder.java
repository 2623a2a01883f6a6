package com.zenmeria.base.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the optional base views of an activity that has no binder of its own.
 */
public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  /**
   * The Unbinder returned here is the one BaseActivity stores and calls in onDestroy.
   */
  @Override
  public Unbinder bind(Finder finder, BaseActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, BaseActivity target, Object source) {
    return new BaseActivityBinding<>(target, finder, source);
  }
}
