/*
 * Detail screen for one visit. The visit arrives as a parcelable intent extra and is shown field
 * by field, and a reply can be submitted unless the visit's status is "1". initViews reads the
 * extra and injects the presenter with the visit id. initListeners then sets the toolbar and
 * either fills the views or closes the screen when no visit was passed. Submitting trims the
 * reply, rejects empty input with a toast and otherwise hands the text to the presenter.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.DateUtils;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.VisitsDetailContract;
import com.zenmeria.healthdoc.onlinevisits.di.VisitsDetailComponent;
import com.zenmeria.healthdoc.onlinevisits.di.VisitsDetailModule;

public class VisitsDetailActivity extends BaseActivity<VisitsDetailContract.VisitsDetailPresenter> implements VisitsDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.patient_name)
    TextView patient_name;
    @BindView(R.id.tv_member_age)
    TextView tv_member_age;
    @BindView(R.id.tv_member_phone)
    TextView tv_member_phone;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_disorder)
    TextView tv_disorder;
    @BindView(R.id.tv_create_Time)
    TextView tv_create_Time;
    @BindView(R.id.tv_disease_time)
    TextView tv_disease_time;
    @BindView(R.id.tv_therapy_recode)
    TextView tv_therapy_recode;
    @BindView(R.id.et_reply)
    EditText et_reply;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Last trimmed reply text taken from the input when submit is pressed.
     */
    private String reply;
    /**
     * Visit currently shown; set from the intent in initViews and replaced on every showVisits
     * call.
     */
    VisitsEntity entity = null;

    public static void start(Context context, VisitsEntity visitsEntity) {
        Intent intent = new Intent(context, VisitsDetailActivity.class);
        // This extra key must match the one read in initViews.
        intent.putExtra("param_data", visitsEntity);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

        entity = getIntent().getParcelableExtra("param_data");

        // When the extra is missing, an empty id goes to the module so injection still completes;
        // the screen then closes in initListeners.
        String visitId = "";
        if (entity != null)
            visitId = entity.getId();

        VisitsDetailComponent
                .builder()
                .appComponent(getAppComponent())
                .module(new VisitsDetailModule(this, visitId)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visits_detail;
    }

    @Override
    protected void initListeners() {
        setupToolbar(toolbar, true, "咨询详情");
        // Without a visit there is nothing to show, so the screen finishes before any view is
        // filled.
        if (entity == null) {
            finish();
            return;
        }
        showVisits(entity);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData(boolean loadMore) {
        // Delegates loading to the presenter, which was built with the visit id taken from the
        // intent.
        presenter.loadVisitDetail();
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交回复
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and
                // triggers the toast instead of a submit.
                reply = et_reply.getText().toString().trim();
                LogUtils.d("msg-----" + reply + entity.getId() + entity.getRepayId());

                if (TextUtils.isEmpty(reply)) {
                    showToast("回复内容不能为空");
                    return;
                }
                presenter.submitReply(reply);
                break;
            default:
                break;
        }
    }

    public void showVisits(VisitsEntity visitsEntity) {

        // Keeps the shown visit in the field so later reads use the same data the views display.
        entity = visitsEntity;


        patient_name.setText("患者 : " + visitsEntity.getUserName());

        // An empty age or phone makes the view invisible rather than gone, so the row keeps its
        // layout space.
        tv_member_age.setVisibility(TextUtils.isEmpty(visitsEntity.getUserAge()) ? View.INVISIBLE : View.VISIBLE);
        tv_member_age.setText(visitsEntity.getUserAge() + " 岁");

        tv_member_phone.setVisibility(TextUtils.isEmpty(visitsEntity.getUserMobile()) ? View.INVISIBLE : View.VISIBLE);
        tv_member_phone.setText(visitsEntity.getUserMobile());


        tv_topic.setText(visitsEntity.getTopic());
        tv_disorder.setText(visitsEntity.getDisorder());
        // Both dates are reformatted to year-month-day by the shared date helper.
        tv_create_Time.setText(DateUtils.convertDateFormat(visitsEntity.getCreateTime(), "yyyy-MM-dd"));
        tv_disease_time.setText(DateUtils.convertDateFormat(visitsEntity.getDiseaseTime(), "yyyy-MM-dd"));
        tv_therapy_recode.setText(visitsEntity.getTherapyRecode());
        // Any existing reply is loaded into the input.
        et_reply.setText(visitsEntity.getRepayContent());

        // Status "1" locks the reply by disabling the input and removing the submit button. Any
        // other status, including null, leaves editing and submitting enabled.
        if ("1".equals(visitsEntity.getStatus())) {
            et_reply.setEnabled(false);
            btn_submit.setVisibility(View.GONE);
        } else {
            et_reply.setEnabled(true);
            btn_submit.setVisibility(View.VISIBLE);
        }

    }

}
