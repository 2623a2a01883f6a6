/*
 * Lets ButterKnife bind WorkBenchFragment: bind forwards to bindFragment, which creates a
 * WorkBenchFragmentBinder over the target, finder and source and returns it as the Unbinder.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkBenchFragment_ViewBinder
    implements ViewBinder<WorkBenchFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkBenchFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, WorkBenchFragment target, Object source) {
    return new WorkBenchFragmentBinder<>(target, finder, source);
  }
}
