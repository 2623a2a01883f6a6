/*
 * Lets ButterKnife bind SignChartFragment: bind forwards to bindFragment, which creates a
 * SignChartFragmentBinder over the target, finder and source and returns it as the Unbinder.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignChartFragment_ViewBinder
    implements ViewBinder<SignChartFragment> {
  @Override
  public Unbinder bind(Finder finder, SignChartFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, SignChartFragment target, Object source) {
    return new SignChartFragmentBinder<>(target, finder, source);
  }
}
