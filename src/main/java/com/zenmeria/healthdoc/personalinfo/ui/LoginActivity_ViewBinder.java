/*
 * ButterKnife hook: bind returns a new LoginActivityBinder, built from the target, finder and
 * source, as the Unbinder.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivityBinder<>(target, finder, source);
  }
}
