/*
 * Binds SignTotalActivity's toolbar and list with Butter Knife. With no click bindings, unbind
 * only has to null those two fields.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

public class SignTotalActivity_ViewBinding<T extends SignTotalActivity> extends BaseActivityBinding<T> {

  public SignTotalActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the nulling below still reaches the activity.
    SignTotalActivity target = (SignTotalActivity) this.target;

    super.unbind();

    target.toolbar = null;
    target.recyclerview = null;
  }
}
