/*
 * Binds SignAuditActivity's toolbar, tabs, pager and image. Clicks on the search view become calls
 * to the no-argument onViewClicked. unbind nulls the four fields and removes that listener.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

public class SignAuditActivity_ViewBinding<T extends SignAuditActivity> extends BaseActivityBinding<T> {
  /**
   * The search view gets no field on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View searchView;

  public SignAuditActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // Looked up only for its click, so the description names just the method and no field is set.
    View view = finder.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view isn't passed, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignAuditActivity target = (SignAuditActivity) this.target;

    super.unbind();

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.image = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
