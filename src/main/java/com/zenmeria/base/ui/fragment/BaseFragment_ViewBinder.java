/*
 * Binds a BaseFragment by returning a new BaseFragmentBinding for the given finder, target and
 * source. The caller keeps the returned Unbinder in order to release the views later.
 */
package com.zenmeria.base.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseFragment_ViewBinder implements ViewBinder<BaseFragment> {
  @Override
  public Unbinder bind(Finder finder, BaseFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, BaseFragment target, Object source) {
    return new BaseFragmentBinding<>(target, finder, source);
  }
}
