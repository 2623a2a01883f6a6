/*
 * Binds SignAuditDetailActivity's detail text fields, list, status and objection views. Clicks on
 * the disagree and agree buttons go to the activity's single onViewClicked. Both buttons are
 * stored as fields and also held here, so unbind can null the fields and still remove both
 * listeners.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

public class SignAuditDetailActivity_ViewBinding<T extends SignAuditDetailActivity> extends BaseActivityBinding<T> {
  /**
   * These references survive after target.btnDisagree and target.btnAgree are nulled, so unbind
   * can remove the listeners.
   */
  private View btnDisagreeView;
  private View btnAgreeView;

  public SignAuditDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_order_date = finder.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_doc = finder.findRequiredViewAsType(source, R.id.tv_order_doc, "field 'tv_order_doc'", TextView.class);
    target.tv_org_name = finder.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tv_org_name'", TextView.class);
    target.tv_team_name = finder.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    target.tv_sign_service = finder.findRequiredViewAsType(source, R.id.tv_sign_service, "field 'tv_sign_service'", TextView.class);
    target.tv_container_name = finder.findRequiredViewAsType(source, R.id.tv_container_name, "field 'tv_container_name'", TextView.class);
    target.tv_container_phone = finder.findRequiredViewAsType(source, R.id.tv_container_phone, "field 'tv_container_phone'", TextView.class);
    target.tv_container_address = finder.findRequiredViewAsType(source, R.id.tv_container_address, "field 'tv_container_address'", TextView.class);
    // The field recyclerView takes the view with id recyclerview; the two names differ in case, so
    // renaming one does not change the other.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Disagree and agree both go to onViewClicked(v), so the activity tells them apart by v's id.
    View view = finder.findRequiredView(source, R.id.btn_disagree, "field 'btnDisagree' and method 'onViewClicked'");
    target.btnDisagree = finder.castView(view, R.id.btn_disagree, "field 'btnDisagree'", Button.class);
    btnDisagreeView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local is reused; the disagree button stays reachable through btnDisagreeView.
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id from here on fails the whole bind with an error naming the field, even though
    // both buttons already have listeners.
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvObjection = finder.findRequiredViewAsType(source, R.id.tv_objection, "field 'tvObjection'", TextView.class);
    target.layoutObjection = finder.findRequiredViewAsType(source, R.id.layout_objection, "field 'layoutObjection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the activity stays reachable for the nulling below, whatever
    // the base does to this.target.
    SignAuditDetailActivity target = (SignAuditDetailActivity) this.target;

    super.unbind();

    target.toolbar = null;
    target.tv_order_date = null;
    target.tv_order_doc = null;
    target.tv_org_name = null;
    target.tv_team_name = null;
    target.tv_sign_service = null;
    target.tv_container_name = null;
    target.tv_container_phone = null;
    target.tv_container_address = null;
    target.recyclerView = null;
    target.btnDisagree = null;
    target.btnAgree = null;
    target.tvStatus = null;
    target.tvObjection = null;
    target.layoutObjection = null;

    // Each removal ends that button's hold on the activity through its anonymous listener.
    btnDisagreeView.setOnClickListener(null);
    btnDisagreeView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
