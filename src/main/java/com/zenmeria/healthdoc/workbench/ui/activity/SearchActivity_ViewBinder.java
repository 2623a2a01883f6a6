/*
 * Binds a SearchActivity's views by creating a SearchActivity_ViewBinding, returned as the
 * Unbinder for those bindings.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
