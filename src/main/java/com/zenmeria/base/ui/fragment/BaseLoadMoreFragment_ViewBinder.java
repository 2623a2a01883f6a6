/*
 * Binds a BaseLoadMoreFragment by returning a new BaseLoadMoreFragmentBinding, which binds the
 * base fragment views plus the recycler view.
 */
package com.zenmeria.base.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseLoadMoreFragment_ViewBinder implements ViewBinder<BaseLoadMoreFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseLoadMoreFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, BaseLoadMoreFragment target, Object source) {
    return new BaseLoadMoreFragmentBinding<>(target, finder, source);
  }
}
