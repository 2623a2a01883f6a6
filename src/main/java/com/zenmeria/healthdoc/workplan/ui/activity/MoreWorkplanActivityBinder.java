/*
 * Binds MoreWorkplanActivity's toolbar and recycler view when constructed, and nulls both fields
 * on unbind. No click handlers are set, so unbind only clears fields after the base class's own
 * unbind.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

public class MoreWorkplanActivityBinder<T extends MoreWorkplanActivity> extends BaseActivityBinding<T> {

  public MoreWorkplanActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.recyclerview = null;
  }
}
