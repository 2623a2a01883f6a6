/*
 * Binds an EnvSettingActivity by wrapping it in a new EnvSettingActivityBinding, whose unbind
 * later releases the views and the save listener.
 */
package com.zenmeria.base.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EnvSettingActivity_ViewBinder implements ViewBinder<EnvSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, EnvSettingActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  /**
   * Returns a fresh binding on each call, and the caller keeps it in order to unbind later.
   */
  public Unbinder createBinding(Finder finder, EnvSettingActivity target, Object source) {
    return new EnvSettingActivityBinding<>(target, finder, source);
  }
}
