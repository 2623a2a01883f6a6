/*
 * Lets ButterKnife bind CrowdFragment: bind forwards to bindFragment, which creates a
 * CrowdFragmentBinder over the target, finder and source and returns it as the Unbinder.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CrowdFragment_ViewBinder
    implements ViewBinder<CrowdFragment> {
  @Override
  public Unbinder bind(Finder finder, CrowdFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, CrowdFragment target, Object source) {
    return new CrowdFragmentBinder<>(target, finder, source);
  }
}
