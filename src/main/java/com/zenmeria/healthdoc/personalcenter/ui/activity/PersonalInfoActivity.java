/*
 * Shows the doctor record returned by user.getFamilyDoc() as a read-only profile: name, sex,
 * organisation, department, title, mobile and avatar. The base activity drives the hooks.
 * getLayoutId supplies the layout, initListeners sets the toolbar titled 个人信息, and initData copies
 * the record's values into the views that Butter Knife bound. Tapping the mobile row opens the
 * phone-change screen.
 */
package com.zenmeria.healthdoc.personalcenter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.image.GlideImageLoader;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.personalinfo.ui.ChangePhoneActivity;

/**
 * 个人信息界面
 */
public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_doc_title)
    TextView tvDocTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;

    /**
     * Starts this screen from any Context with no extras, since every value shown comes from the
     * user the base activity holds.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        setupToolbar(toolbar, true, "个人信息");
    }

    @Override
    protected void initData() {
        UserEntity.FamilyDocBean familyDoc = user.getFamilyDoc();
        tvName.setText(familyDoc.getName());
        // Sex is a string code. Only "1" gives 男; any other value, including null, gives 女.
        tvSex.setText("1".equals(familyDoc.getSex()) ? "男" : "女");
        tvOrgName.setText(familyDoc.getOrgName());
        tvDeptName.setText(familyDoc.getDeptName());
        tvDocTitle.setText(familyDoc.getDocTitleName());
        tvMobile.setText(familyDoc.getMobile());
        // The placeholder drawable follows the same "1" test as the sex text, so a male code gets
        // the male doctor icon while the small image URL loads.
        GlideImageLoader.loadImage(Glide.with(this), ivAvatar, familyDoc.getImglUrlSmall(),
                "1".equals(familyDoc.getSex()) ? R.mipmap.ic_doctor_man : R.mipmap.ic_doctor_female);
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    /**
     * The binder's click listener on the mobile row calls this; the clicked view is ignored
     * because this is the screen's only click binding.
     */
    @OnClick(R.id.ll_mobile)
    public void onViewClicked(View view) {
        ChangePhoneActivity.start(this);
    }
}
