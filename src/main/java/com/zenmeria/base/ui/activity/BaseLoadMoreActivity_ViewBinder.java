package com.zenmeria.base.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a BaseLoadMoreActivity, adding the required list and toolbar to the base views.
 */
public final class BaseLoadMoreActivity_ViewBinder implements ViewBinder<BaseLoadMoreActivity> {
  /**
   * ButterKnife uses this binder for BaseLoadMoreActivity. Its Unbinder is the one BaseActivity
   * stores and releases in onDestroy.
   */
  @Override
  public Unbinder bind(Finder finder, BaseLoadMoreActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, BaseLoadMoreActivity target, Object source) {
    return new BaseLoadMoreActivityBinding<>(target, finder, source);
  }
}
