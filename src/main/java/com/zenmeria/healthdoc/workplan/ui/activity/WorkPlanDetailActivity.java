/*
 * Shows one work plan and lets the user close or finish it. initViews builds a
 * WorkPlanDetailComponent around the plan id from the intent and injects the presenter. loadData
 * asks the presenter for the detail, which arrives in showDetail and is kept in detail for the
 * click handlers. After a close or finish, showPlanUpdated marks the result OK and reloads, so the
 * screen redraws from fresh data.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.ActivityStarter;
import com.zenmeria.base.utils.DateUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.WorkplanDetailEntity;
import com.zenmeria.healthdoc.workbench.component.WorkPlanDetailComponent;
import com.zenmeria.healthdoc.workbench.di.WorkPlanDetailModule;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanDetailContract;

import java.util.Date;

/**
 * 工作计划详情：查看计划，关闭（需填写原因）或完成计划，查看该居民的其他计划。
 */
public class WorkPlanDetailActivity extends BaseActivity<WorkPlanDetailContract.WorkPlanDetailPresenter> implements WorkPlanDetailContract.WorkPlanDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_mobile)
    TextView tvMemberMobile;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Null until showDetail first runs. The click handlers read memberId, id, teamId and execTime
     * from it.
     */
    WorkplanDetailEntity detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_detail;
    }

    @Override
    protected void initViews() {
        // The plan id is read under "data_key". If the extra is absent, the null is passed on to
        // the module as it is.
        String planId = getIntent().getStringExtra("data_key");
        // The module receives both this view and the plan id, so the presenter that injectMembers
        // sets is tied to this one plan.
        WorkPlanDetailComponent.builder()
                .setAppComponent(getAppComponent())
                .setWorkPlanDetailModule(new WorkPlanDetailModule(this, planId))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initListeners() {
        setupToolbar(toolbar, true, "计划详情");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData(boolean showLoading) {
        presenter.loadDetail();
    }

    @Override
    public void showDetail(WorkplanDetailEntity detail) {
        this.detail = detail;
        tvPlanName.setText(detail.name);
        tvStatus.setText(detail.getStatusDes());
        tvMemberName.setText(detail.memberName);
        tvMemberMobile.setText(detail.memberMobile);
        tvTeamName.setText(detail.teamName);
        tvPlanTime.setText(detail.execTime);
        // The finish time line shows only when status is exactly the string "4". Because the
        // constant is on the left, a null status hides it instead of throwing.
        if ("4".equals(detail.status)) {
            tvFinishTime.setVisibility(View.VISIBLE);
            tvFinishTime.setText("完成时间：" + detail.serviceTime);
        } else {
            tvFinishTime.setVisibility(View.GONE);
        }
        tvContent.setText(detail.contentDesc);
        // The more-plans row stays hidden in the layout state until a detail has been shown.
        llMore.setVisibility(View.VISIBLE);
        // 计划中的计划才能关闭或完成
        llOperate.setVisibility("计划中".equals(detail.getStatusDes()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 1：已关闭，2：已完成。结果回传 RESULT_OK，列表据此刷新
     */
    @Override
    public void showPlanUpdated(int action) {
        // Only action 1 gives the closed message. Every other value is reported as finished.
        showToast(action == 1 ? "计划已关闭" : "计划已完成");
        // The result is set without finishing the activity, so the user stays on the updated
        // detail.
        setResult(RESULT_OK);
        // The reload brings the new status. showDetail then decides again whether the close and
        // finish row stays visible.
        presenter.loadDetail();
    }

    @OnClick({R.id.ll_more, R.id.btn_close, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                // 该居民的其他计划
                ActivityStarter.startActivityWithExtra(this, MoreWorkplanActivity.class, "data_key", detail.memberId);
                break;
            case R.id.btn_close:
                // Trimming first means a reason of only spaces counts as empty: "  " becomes "",
                // the toast shows, and no request is made.
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    showToast("关闭原因不能为空");
                    return;
                }
                // 参数依次为：计划id、团队id、关闭原因、执行时间
                presenter.closePlan(detail.id, detail.teamId, reason, detail.execTime);
                break;
            case R.id.btn_finish:
                // 参数依次为：计划id、团队id、完成时间
                presenter.finishPlan(detail.id, detail.teamId,
                        DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"), "", "");
                break;
        }
    }
}
