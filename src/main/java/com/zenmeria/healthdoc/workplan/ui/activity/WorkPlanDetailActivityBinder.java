/*
 * Binds WorkPlanDetailActivity's fourteen view fields when constructed and clears them in unbind.
 * Lookups run top to bottom, so a missing id throws partway and leaves later fields unset. The
 * more row and the close and finish buttons get debouncing listeners that forward to
 * onViewClicked. Their raw views are also saved privately, because the activity's fields are
 * nulled before the listeners are detached.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

/**
 * Binds the plan detail's views; ll_more, btn_close and btn_finish all call onViewClicked(View).
 */
public class WorkPlanDetailActivityBinder<T extends WorkPlanDetailActivity> extends BaseActivityBinding<T> {
  /**
   * These exist only so unbind can call setOnClickListener(null) on the same view objects that
   * were wired.
   */
  private View llMoreView;
  private View btnCloseView;
  private View btnFinishView;

  public WorkPlanDetailActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Typed lookups throw if a view is missing or is not of the requested class. The quoted field
    // name appears in that message.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPlanName = finder.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMemberName = finder.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberMobile = finder.findRequiredViewAsType(source, R.id.tv_member_mobile, "field 'tvMemberMobile'", TextView.class);
    target.tvTeamName = finder.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvPlanTime = finder.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.tvFinishTime = finder.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // A view that needs both a field and a listener is fetched once as a View and then cast. The
    // same instance gets the listener and is stored for unbind.
    View view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // Debouncing drops a click that lands before the previous one's re-enable runs on the main
    // thread. A double tap on close or finish therefore sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llOperate and etReason have no listeners. The activity reads etReason's text only when close
    // is clicked.
    target.llOperate = finder.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.etReason = finder.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // Same pattern as ll_more: one lookup, one cast, one saved view, one listener.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The finish button follows the same steps. All three listeners call one method, which
    // switches on the view id.
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Held locally so the activity can still be reached after the base unbind has run.
    T target = this.target;

    super.unbind();

    // Every field set in the constructor is cleared here, in the same order.
    target.toolbar = null;
    target.tvPlanName = null;
    target.tvStatus = null;
    target.tvMemberName = null;
    target.tvMemberMobile = null;
    target.tvTeamName = null;
    target.tvPlanTime = null;
    target.tvFinishTime = null;
    target.tvContent = null;
    target.llMore = null;
    target.llOperate = null;
    target.etReason = null;
    target.btnClose = null;
    target.btnFinish = null;

    // The listeners are detached last. After this the saved views are null, so this unbind is a
    // one-time call.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
