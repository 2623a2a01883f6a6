/*
 * Binds a SignAuditDetailActivity's views by creating a SignAuditDetailActivity_ViewBinding,
 * returned as the Unbinder for those bindings.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignAuditDetailActivity_ViewBinder implements ViewBinder<SignAuditDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SignAuditDetailActivity target, Object source) {
    return new SignAuditDetailActivity_ViewBinding<>(target, finder, source);
  }
}
