package com.zenmeria.healthdoc.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CodeFramgent_ViewBinder implements ViewBinder<CodeFramgent> {
  @Override
  public Unbinder bind(Finder finder, CodeFramgent target, Object source) {
    return new CodeFramgentUnbinder<>(target, finder, source);
  }
}
