/*
 * Sets BaseFragment's empty layout, swipe refresh and title view from a source view, and clears
 * them again on unbind.
 */
package com.zenmeria.base.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.R;

/**
 * Base binding for BaseFragment. All three views are optional, so layouts without them bind to
 * null instead of throwing.
 */
public class BaseFragmentBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  /**
   * The target is kept so that unbind can clear the same three fields.
   */
  public BaseFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEmptyLayout = finder.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mSwipeRefresh = finder.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvTitle = finder.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one ends by setting target to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target.mEmptyLayout = null;
    this.target.mSwipeRefresh = null;
    this.target.tvTitle = null;

    this.target = null;
  }
}
