/*
 * Shows one reschedule request, passed in as a Parcelable extra, and lets the user pick a new date
 * and agree to it. initViews reads the extra and injects the presenter. initListeners draws the
 * request at once, or closes the screen when the extra is absent. loadData asks the presenter for
 * it again by id, and that result arrives through showReschedule. Confirming the agree dialog
 * sends the id and the picked date to the presenter. onModified returns the id to the caller as
 * RESULT_OK and finishes.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.dialog.CustomDialogFragment;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.ActivityStarter;
import com.zenmeria.base.utils.DateUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;
import com.zenmeria.healthdoc.workbench.contract.RescheduleContract;
import com.zenmeria.healthdoc.workbench.component.RescheduledDetailsComponent;
import com.zenmeria.healthdoc.workbench.di.CoreModule;
import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanDetailActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * 居民改期详情。
 */
public class RescheduledDetailsActivity extends BaseActivity<RescheduleContract.Presenter> implements RescheduleContract.RescheduleView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvServiceName)
    TextView tvServiceName;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;
    @BindView(R.id.ivInto)
    ImageView ivInto;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.btModify)
    Button btModify;
    @BindView(R.id.btAgree)
    Button btAgree;
    @BindView(R.id.tvAgree)
    TextView tvAgree;

    /**
     * Created on the first modify tap and reused for every later tap.
     */
    com.bigkoo.pickerview.view.TimePickerView timePicker;

    /**
     * The last picked date, formatted yyyy-MM-dd. It stays null until the user picks one, and it
     * is the value submitReschedule receives.
     */
    String selectedDate;

    /**
     * Set from the extra in initViews. showReschedule's parameter shadows it and never replaces
     * it, so every click handler keeps using the request that was passed in.
     */
    RescheduledInfo info = null;

    /**
     * The caller's requestCode comes back with the result; RescheduledActivity passes 100 and
     * checks for it.
     */
    public static void start(Activity activity, RescheduledInfo info, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RescheduledDetailsActivity.class)
                .putExtra("param_info", info), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.workbench_activity_rescheduled_details;
    }

    @Override
    protected void initViews() {
        // initListeners, loadData and the click handlers all read this field.
        info = getIntent().getParcelableExtra("param_info");
        RescheduledDetailsComponent.builder().setAppComponent(getAppComponent())
                .setCoreModule(new CoreModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // With no request there is no id to fetch, so loading is skipped.
        if (info != null) {
            presenter.loadReschedule(info.id);
        }
    }

    @Override
    public void onModified(String id) {
        // RescheduledActivity reads this "id" extra to mark the matching row as agreed.
        setResult(RESULT_OK, new Intent().putExtra("id", id));
        finish();
    }

    @Override
    protected void initListeners() {
        setupToolbar(toolbar, true, "改期申请详情");

        // A missing extra closes the screen instead of leaving empty views. The return keeps
        // showReschedule from running.
        if (info == null) {
            finish();
            return;
        }
        showReschedule(info);
    }

    @Override
    public void showReschedule(RescheduledInfo info) {
        // A null result leaves the views as they were.
        if (info == null) {
            return;
        }
        tvName.setText(info.memberName);
        tvServiceName.setText(info.serviceName);
        tvReason.setText(info.reason);
        // tvUpdate is also where the picker writes its choice. A later load overwrites the date
        // shown there but not selectedDate, so the screen and the submitted value can differ.
        tvUpdate.setText(DateUtils.convertDateFormat(info.planTime, "yyyy-MM-dd "));

        tvServiceTime.setText(String.format("服务时间：%s", info.serviceExecTime));
        // Status "1" is the only state that offers actions: agree and modify are shown and the
        // result text is hidden. Any other status hides both buttons and shows a line built from
        // getStatusDesc.
        if ("1".equals(info.status)) { //待审核
            btAgree.setVisibility(View.VISIBLE);
            tvAgree.setVisibility(View.GONE);
            btModify.setVisibility(View.VISIBLE);
        } else {
            btAgree.setVisibility(View.GONE);
            tvAgree.setVisibility(View.VISIBLE);
            tvAgree.setText(String.format("已%s该申请", info.getStatusDesc()));
            btModify.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivInto, R.id.btModify, R.id.btAgree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivInto:
                // Opens the work plan detail, passing the request's planDetailId under "data_key".
                ActivityStarter.startActivityWithExtra(this, WorkPlanDetailActivity.class, "data_key", info.planDetailId);
                break;
            case R.id.btModify:
                // Built once. Its range starts at the current day with no end, and only the year,
                // month and day columns are shown.
                if (timePicker == null) {
                    //时间选择器
                    timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // The choice is stored and shown at once; nothing is sent until agree
                            // is confirmed.
                            selectedDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                            tvUpdate.setText(selectedDate);
                        }
                    })
                            .setRangDate(Calendar.getInstance(), null)
                            .setSubmitColor(ContextCompat.getColor(getContext(), R.color.text_main))
                            .setCancelColor(ContextCompat.getColor(getContext(), R.color.text_sub))
                            .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                            .build();
                }
                timePicker.show(view);
                break;
            case R.id.btAgree:
                CustomDialogFragment.newInstance(String.format("是否同意%s的改期申请", info.memberName), new CustomDialogFragment.DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Sends whatever date was last picked, or null when none was picked.
                        presenter.submitReschedule(info.id, selectedDate);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(getSupportFragmentManager(), "dialog");

                break;
        }
    }

    /**
     * Nothing to prepare here; the request comes from the extra and from loadData.
     */
    @Override
    public void initData() {
    }
}
