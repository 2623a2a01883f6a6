/*
 * Generated Butter Knife binding that fills MainActivity's pager, navigation bar and container
 * fields, on top of BaseActivityBinding, which handles the base class's own bindings. unbind lets
 * the base binding run first and then nulls these three fields.
 */
package com.zenmeria.healthdoc.ui;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

// Generated code from Butter Knife. Do not modify!
public class MainActivityUnbinder<T extends com.zenmeria.healthdoc.ui.MainActivity> extends BaseActivityBinding<T> {
  public MainActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local variable so the three fields can still be cleared after super.unbind() runs.
    T target = this.target;

    super.unbind();

    target.viewPager = null;
    target.navigation = null;
    target.container = null;
  }
}
