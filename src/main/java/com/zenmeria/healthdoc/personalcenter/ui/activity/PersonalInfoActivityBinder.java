/*
 * Connects PersonalInfoActivity to its layout with Butter Knife. The constructor looks up each
 * view by id, casts it into the activity's matching field and hooks the mobile row's clicks to
 * onViewClicked. unbind reverses this by nulling every field and detaching the row's listener, so
 * the views no longer reach the activity. The constructor needs the activity's layout to be in
 * place already.
 */
package com.zenmeria.healthdoc.personalcenter.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

// Generated code from Butter Knife. Do not modify!
public class PersonalInfoActivityBinder<T extends PersonalInfoActivity> extends BaseActivityBinding<T> {
  /**
   * Kept apart from target.llMobile so that unbind can still reach the row and detach its listener
   * after that field is nulled.
   */
  private View llMobileView;

  public PersonalInfoActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each lookup fails if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvOrgName = finder.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvDeptName = finder.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvDocTitle = finder.findRequiredViewAsType(source, R.id.tv_doc_title, "field 'tvDocTitle'", TextView.class);
    target.tvMobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // The row is both a field and a click target, so it is found once, then cast into the field
    // and given the listener.
    view = finder.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onViewClicked'");
    target.llMobile = finder.castView(view, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    llMobileView = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled. The
    // anonymous class captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the activity stays reachable for the nulling below, whatever
    // the base does to this.target.
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvOrgName = null;
    target.tvDeptName = null;
    target.tvDocTitle = null;
    target.tvMobile = null;
    target.llMobile = null;

    // Detaching the listener ends this row's hold on the activity through the captured target.
    llMobileView.setOnClickListener(null);
    llMobileView = null;
  }
}
