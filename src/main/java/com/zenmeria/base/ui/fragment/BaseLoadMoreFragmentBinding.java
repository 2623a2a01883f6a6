/*
 * Adds a required recycler view lookup to the base fragment binding, and clears it after the base
 * fields on unbind.
 */
package com.zenmeria.base.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.zenmeria.healthdoc.R;

public class BaseLoadMoreFragmentBinding<T extends BaseLoadMoreFragment> extends BaseFragmentBinding<T> {
  public BaseLoadMoreFragmentBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind clears this.target, which would otherwise leave nothing to
    // null.
    T target = this.target;

    super.unbind();

    target.recyclerview = null;
  }
}
