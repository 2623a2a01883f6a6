/*
 * Binds a SignTotalActivity's views by creating a SignTotalActivity_ViewBinding, returned as the
 * Unbinder for those bindings.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignTotalActivity_ViewBinder implements ViewBinder<SignTotalActivity> {
  @Override
  public Unbinder bind(Finder finder, SignTotalActivity target, Object source) {
    return new SignTotalActivity_ViewBinding<>(target, finder, source);
  }
}
