/*
 * Shows one sign application in detail and lets the user approve or reject it and edit the crowd
 * tags of its members. The SignAuditInfo passed to start supplies the id and status, and the
 * user's family-doctor id is read once. Both go to the presenter, which fills the page through
 * showDetail and showSignMembers. Rejecting first loads objection reasons into a dialog. A
 * successful submit posts a SignAuditEvent, hides the action buttons and reloads the detail.
 * Member actions load crowd options, show a CrowdFragment and send the chosen ids back through the
 * presenter.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.bus.EventBus;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyChecker;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.event.sign.SignAuditEvent;
import com.zenmeria.healthdoc.workbench.bean.CrowdEntity;
import com.zenmeria.healthdoc.workbench.bean.ObjectionEntity;
import com.zenmeria.healthdoc.workbench.bean.SignAuditDetailEntity;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;
import com.zenmeria.healthdoc.workbench.contract.SignAuditDetailContract;
import com.zenmeria.healthdoc.workbench.component.SignAuditDetailComponent;
import com.zenmeria.healthdoc.workbench.di.SignAuditDetailModule;
import com.zenmeria.healthdoc.workbench.ui.adapter.ObjectionAdapter;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditDetailMemberAdapter;
import com.zenmeria.healthdoc.workbench.ui.fragment.CrowdFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 签约申请单详情
 */
public class SignAuditDetailActivity extends BaseActivity<SignAuditDetailContract.Presenter> implements
        SignAuditDetailContract.SignAuditDetailView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_order_doc)
    TextView tv_order_doc;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_sign_service)
    TextView tv_sign_service;
    @BindView(R.id.tv_org_name)
    TextView tv_org_name;
    @BindView(R.id.tv_team_name)
    TextView tv_team_name;
    @BindView(R.id.tv_container_name)
    TextView tv_container_name;
    @BindView(R.id.tv_container_phone)
    TextView tv_container_phone;
    @BindView(R.id.tv_container_address)
    TextView tv_container_address;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_objection)
    TextView tvObjection;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_disagree)
    Button btnDisagree;
    @BindView(R.id.layout_objection)
    LinearLayout layoutObjection;

    /**
     * Read from the intent in initListeners; every later request uses its id, and its status
     * decides whether the action buttons show.
     */
    SignAuditInfo signAuditInfo;

    @Inject
    SignAuditDetailMemberAdapter memberAdapter;
    @Inject
    ObjectionAdapter objectionAdapter;
    @Inject
    EventBus eventBus;

    /**
     * Set by showDetail from the loaded detail; before that, crowd submissions would carry this
     * empty string.
     */
    String signId = "";
    /**
     * The latest objection dialog, kept so a successful submit or onDestroy can dismiss it.
     */
    AlertDialog dialog = null;
    String docId;

    /**
     * The bean must be Parcelable, as initListeners reads it back with getParcelableExtra under
     * the same key.
     */
    public static void start(Context context, SignAuditInfo bean) {
        Intent intent = new Intent(context, SignAuditDetailActivity.class)
                .putExtra("param_data", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_audit_detail;
    }

    @Override
    protected void initViews() {
        SignAuditDetailComponent.builder()
                .setAppComponent(getAppComponent())
                .setSignAuditDetailModule(new SignAuditDetailModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initListeners() {
        signAuditInfo = getIntent().getParcelableExtra("param_data");
        // Only status "0" shows approve and reject; any other status hides both.
        if ("0".equals(signAuditInfo.status)) {
            btnAgree.setVisibility(View.VISIBLE);
            btnDisagree.setVisibility(View.VISIBLE);
        } else {
            btnAgree.setVisibility(View.GONE);
            btnDisagree.setVisibility(View.GONE);
        }
        // Cached here for loadDetail; the submit calls read the id again from user.
        docId = user.getFamilyDoc().getDocId();
        initRecyclerView();
        setupToolbar(toolbar, true, R.string.consent_detail);
    }

    private void initRecyclerView() {
        com.dl7.recycler.helper.RecyclerViewHelper.initRecyclerViewV(this, recyclerView, false, memberAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(boolean needProgress) {
        // Depends on initListeners having set signAuditInfo and docId, so it must run after it.
        presenter.loadDetail(signAuditInfo.id, docId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showDetail(SignAuditDetailEntity bean) {

        tv_order_date.setText(bean.createTime);
        tv_order_doc.setText("责任医生 : " + bean.teamLeaders);
        tv_org_name.setText(bean.orgName);
        tv_team_name.setText(bean.teamName);
        tv_sign_service.setText("签约服务 : " + bean.prodName + " ( 1年 )");
        // addressStr is dereferenced directly, so the loaded detail must include it.
        tv_container_name.setText(bean.addressStr.name);
        tv_container_phone.setText(bean.addressStr.mobile);
        tv_container_address.setText(bean.addressStr.addressDesc);

        tvStatus.setText(bean.statusDesc);
        // The objection area is only ever made visible here, when the status text reads 已拒绝; the
        // reason text is set either way.
        if ("已拒绝".equals(bean.statusDesc)) {
            layoutObjection.setVisibility(View.VISIBLE);
        }
        tvObjection.setText(bean.reason);
        // Kept for submitCrowd, which needs the detail's sign id rather than the list item's id.
        signId = bean.signId;
    }

    public void onSubmitSuccess() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        // Posts the item's id on the event bus so subscribers learn which application changed.
        eventBus.post(new SignAuditEvent(signAuditInfo.id));
        btnAgree.setVisibility(View.GONE);
        btnDisagree.setVisibility(View.GONE);
        // Reloads so the shown status reflects the change.
        presenter.loadDetail(signAuditInfo.id, docId);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not stay open after the
        // activity ends.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    public void showObjectionDialog(List<ObjectionEntity> list) {
        // Clears any earlier choice, since the same injected adapter is reused each time the
        // dialog opens.
        objectionAdapter.setSelectedPosition(-1);
        objectionAdapter.updateItems(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View rootView = View.inflate(this, R.layout.objection_dialog, null);
        builder.setView(rootView);
        builder.setCancelable(true);
        RecyclerView objectionList = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        com.dl7.recycler.helper.RecyclerViewHelper.initRecyclerViewV(this, objectionList, false, objectionAdapter);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.title);
        Button btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) rootView.findViewById(R.id.btn_comfirm);
        // The new dialog replaces the field, so later dismiss calls reach only the most recent
        // one.
        dialog = builder.create();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm is blocked with a prompt until a reason is chosen; otherwise the
                // rejection is submitted with code 4 and the reason id, against 1 and null for
                // approval.
                if (EmptyChecker.isStringEmpty(objectionAdapter.getSelectedId())) {
                    showToast("请选择拒绝签约理由");
                } else {
                    presenter.submitAgreement(signAuditInfo.id, user.getFamilyDoc().getDocId(), 4, objectionAdapter
                            .getSelectedId());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    public void showSignMembers(List<SignAuditDetailEntity.SignMembersInfo> list) {
        memberAdapter.updateItems(list);
    }

    public void showCrowdDialog(final SignAuditDetailEntity.SignMembersInfo signMembersInfo, final List<CrowdEntity>
            crowds, final Set<Integer> checkedPositions, final int memberPosition) {
        CrowdFragment.show(getSupportFragmentManager(), crowds, checkedPositions, memberPosition, new CrowdFragment
                .SelectionListener() {
            @Override
            public void onSelected(Set<Integer> checked, int memberPosition) {
                StringBuilder id = null;
                StringBuilder name = null;
                // Joins the chosen crowds in the set's iteration order, ids with ";" and names
                // with a space. Example: checked {0, 2} with ids "a", "b", "c" gives "a;c".
                for (Iterator<Integer> it = checked.iterator(); it.hasNext(); ) {
                    CrowdEntity bean = crowds.get(it.next());
                    if (id == null) {
                        id = new StringBuilder(bean.id);
                    } else {
                        id.append(";");
                        id.append(bean.id);
                    }
                    if (name == null) {
                        name = new StringBuilder(bean.dicName);
                    } else {
                        name.append(" ").append(bean.dicName);
                    }
                }
                String crowdId = "";
                // If nothing is checked now and nothing was checked before, no request is made; if
                // entries were checked before, an empty id string is submitted.
                if (id == null) {
                    if (EmptyChecker.isSetEmpty(checkedPositions)) {
                        return;
                    } else {
                        crowdId = "";
                    }
                } else {
                    crowdId = id.toString();
                }
                presenter.submitCrowd(signId, signMembersInfo.memberId, signMembersInfo.id, crowdId);
            }
        });
    }

    public void handleMemberAction(SignAuditDetailEntity.SignMembersInfo member, int position) {
        // Passes the position along so the crowd dialog can report which member row it edited.
        presenter.loadCrowdOptions(member, position);
    }

    @OnClick({R.id.btn_agree, R.id.btn_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // Approval sends code 1 with no reason; rejection instead loads objection reasons
                // for the user's organisation before anything is submitted.
                presenter.submitAgreement(signAuditInfo.id, user.getFamilyDoc().getDocId(), 1, null);
                break;
            case R.id.btn_disagree:
                presenter.loadObjections(user.getFamilyDoc().getOrgId());
                break;
            default:
                break;
        }
    }
}
