/*
 * Binds a SignAuditActivity's views by creating a SignAuditActivity_ViewBinding, returned as the
 * Unbinder for those bindings.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignAuditActivity_ViewBinder implements ViewBinder<SignAuditActivity> {
  @Override
  public Unbinder bind(Finder finder, SignAuditActivity target, Object source) {
    return new SignAuditActivity_ViewBinding<>(target, finder, source);
  }
}
