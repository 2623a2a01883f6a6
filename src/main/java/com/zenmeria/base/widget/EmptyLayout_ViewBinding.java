/*
 * Links an EmptyLayout to its child views and sends clicks on its button and on its message text
 * to the layout's onClick. The views it needs for listeners are kept so that unbind can detach
 * them.
 */
package com.zenmeria.base.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zenmeria.healthdoc.R;

public class EmptyLayout_ViewBinding<T extends EmptyLayout> implements Unbinder {
  protected T target;

  private View btnDoView;

  private View netErrorView;

  public EmptyLayout_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field name when the layout lacks the id.
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", FrameLayout.class);
    target.mEmptyLoading = finder.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", SpinKitView.class);
    target.mRlEmptyContainer = finder.findRequiredView(source, R.id.rl_empty_container, "field 'mRlEmptyContainer'");
    // One lookup serves as both the field and the click target; castView then checks its type.
    view = finder.findRequiredView(source, R.id.btn_do, "field 'mBtnEmpty' and method 'onClick'");
    target.mBtnEmpty = finder.castView(view, R.id.btn_do, "field 'mBtnEmpty'", TextView.class);
    btnDoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both views call the same onClick, so it
    // has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_net_error, "field 'mTvEmptyMessage' and method 'onClick'");
    target.mTvEmptyMessage = finder.castView(view, R.id.tv_net_error, "field 'mTvEmptyMessage'", TextView.class);
    netErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyLayout = null;
    target.mEmptyLoading = null;
    target.mRlEmptyContainer = null;
    target.mBtnEmpty = null;
    target.mTvEmptyMessage = null;

    // Listeners are removed, so the views no longer call into a target that has been unbound.
    btnDoView.setOnClickListener(null);
    btnDoView = null;
    netErrorView.setOnClickListener(null);
    netErrorView = null;

    this.target = null;
  }
}
