/*
 * The entry point ButterKnife uses to bind a CustomDialogFragment. bind delegates to bindFragment,
 * whose new Unbinder binds the views in its constructor and is returned for a later unbind.
 */
package com.zenmeria.base.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomDialogFragment_ViewBinder implements ViewBinder<CustomDialogFragment> {
  @Override public Unbinder bind(Finder finder, CustomDialogFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, CustomDialogFragment target, Object source) {
    return new CustomDialogFragment_Unbinder<>(target, finder, source);
  }
}
