/*
 * ButterKnife view-binding hook: bind wraps the target, finder and source in a new
 * ChangePhoneActivityBinder and returns it as the Unbinder.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneActivity_ViewBinder implements ViewBinder<ChangePhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhoneActivity target, Object source) {
    return new ChangePhoneActivityBinder<>(target, finder, source);
  }
}
