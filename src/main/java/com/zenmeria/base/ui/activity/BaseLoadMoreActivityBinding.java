/*
 * Adds the recycler view and toolbar to the base activity binding, using required lookups rather
 * than the optional ones in the base.
 */
package com.zenmeria.base.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.zenmeria.healthdoc.R;

public class BaseLoadMoreActivityBinding<T extends BaseLoadMoreActivity> extends BaseActivityBinding<T> {
  public BaseLoadMoreActivityBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind nulls this.target. If the binding is already unbound,
    // super throws before these fields are touched.
    T target = this.target;

    super.unbind();

    target.recyclerview = null;
    target.toolbar = null;
  }
}
