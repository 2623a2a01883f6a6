/*
 * Fills SearchActivity's view fields from its layout with Butter Knife. Clicks on the right-side
 * text and the right-side layout go to the activity's onViewClicked. unbind nulls every field and
 * detaches both click listeners through the views kept here.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.widget.EditTextWithClearBtn;

public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseActivityBinding<T> {
  /**
   * Held apart from the target's fields so unbind can still detach their listeners after those
   * fields are nulled.
   */
  private View tvRightView;
  private View llRightView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Fails with an error naming the field if the id is absent or the view has another type.
    target.search = finder.findRequiredViewAsType(source, R.id.search, "field 'search'", EditTextWithClearBtn.class);
    // Both right-side views call the same onViewClicked with the clicked view, so the activity
    // tells them apart by its id.
    View view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local is reused; the first view is already kept in tvRightView.
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headLayout = finder.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    target.toobar = finder.findRequiredViewAsType(source, R.id.toobar, "field 'toobar'", Toolbar.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the activity stays reachable for the nulling below, whatever
    // the base does to this.target.
    SearchActivity target = (SearchActivity) this.target;

    super.unbind();

    target.search = null;
    target.tvRight = null;
    target.llRight = null;
    target.headLayout = null;
    target.toobar = null;
    target.recyclerview = null;
    target.tvNum = null;
    target.emptyLayout = null;

    // Removing each listener ends that view's hold on the activity, which its anonymous class
    // captured.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
