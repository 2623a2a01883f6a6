/*
 * Screen where the user enters a new phone number, requests a verification code and submits both
 * to change the stored number. Clicks go through onViewClicked to local checks and then to the
 * presenter. The presenter calls back into startCountdown, showSuccess, showFailure, showError and
 * onChangePhoneSuccess. The activity itself is the TextWatcher for both input fields, keeping the
 * clear icons and the get-code button in step with their contents. On success it opens
 * LoginActivity and finishes.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.CountdownUtils;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.base.utils.PhoneUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.personalinfo.contract.ChangePhoneContract;
import com.zenmeria.healthdoc.personalinfo.component.ChangePhoneComponentImpl;
import com.zenmeria.healthdoc.personalinfo.module.ChangePhoneModule;

import rx.Subscriber;

/**
 * 修改手机号界面
 */

public class ChangePhoneActivity extends BaseActivity<ChangePhoneContract.ChangePhonePresenter>
        implements TextWatcher, ChangePhoneContract.ChangePhoneView {
    /**
     * Last trimmed number read from etPhone; rewritten by both requestVerificationCode and
     * submitChangePhone.
     */
    String phone;
    @BindView(R.id.tv_now_phone)
    TextView tvNowPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    String verificationCode;
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.iv_verification_clear)
    ImageView ivVerificationClear;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Id sent with the change request, read again from user.getFamilyDoc() on each submit.
     */
    String docId;

    /**
     * Starts the screen with no extras; the current number and id come from the inherited user
     * field instead.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViews() {
        // Builds the component from the app component and a ChangePhoneModule around this
        // activity, then injects into this activity.
        ChangePhoneComponentImpl.builder()
                .setAppComponent(this.getAppComponent())
                .setChangePhoneModule(new ChangePhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initListeners() {
        setupToolbar(toolbar, true, R.string.changer_phone);
        tvNowPhone.setText(user.getFamilyDoc().getMobile());

    }

    @Override
    protected void initData() {
        // The same watcher is registered on both fields, so afterTextChanged runs for edits to
        // either one.
        etPhone.addTextChangedListener(this);
        etVerificationCode.addTextChangedListener(this);
    }

    @Override
    protected void loadData(boolean refresh) {
        // Nothing is fetched for this screen; this only clears the loading state.
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and connects onViewClicked for this
        // activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_phone_clear, R.id.get_verification_code, R.id.iv_verification_clear, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_clear:
                etPhone.setText("");
                break;
            case R.id.get_verification_code:
                requestVerificationCode();
                break;
            case R.id.iv_verification_clear:
                etVerificationCode.setText("");
                break;
            case R.id.btn_submit:
                submitChangePhone();
                break;
        }
    }

    /**
     * 修改手机号
     */
    private void submitChangePhone() {
        // Reads both inputs and the doc id fresh on each submit. Checks run in this order: empty
        // number, empty code, code length. The first failure toasts and stops; the number's format
        // is checked later by the presenter.
        phone = etPhone.getText().toString().trim();
        verificationCode = etVerificationCode.getText().toString().trim();
        docId = user.getFamilyDoc().getDocId();
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(ChangePhoneActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(verificationCode)) {
            Toast.makeText(ChangePhoneActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Exactly 6 characters are required, so "12345" stops here while "123456" goes on to the
        // presenter.
        if (verificationCode.length() != 6) {
            Toast.makeText(ChangePhoneActivity.this, "验证码位6位数字,请正确填写", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Logs the number and doc id only; the code is left out.
            LogUtils.d("bindphone---" + phone + "  22  " + docId);
            presenter.changePhone(docId, phone, verificationCode);
        }

    }

    /**
     * 发送验证码的请求
     */
    public void requestVerificationCode() {
        // Checks emptiness, then format, before asking the presenter, which repeats the format
        // check.
        phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(ChangePhoneActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            Toast.makeText(ChangePhoneActivity.this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.d("phone---" + phone);
        presenter.sendVerificationCode(phone);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are re-evaluated on every change because one watcher serves both; INVISIBLE
        // keeps the views' layout space, so the form does not shift.
        if (etPhone.getText().length() > 0) {
            ivPhoneClear.setVisibility(View.VISIBLE);
            // The get-code button only shows while the number field has text.
            getVerificationCode.setVisibility(View.VISIBLE);
        } else {
            ivPhoneClear.setVisibility(View.INVISIBLE);
            getVerificationCode.setVisibility(View.INVISIBLE);
        }
        if (etVerificationCode.getText().length() > 0) {
            ivVerificationClear.setVisibility(View.VISIBLE);
        } else {
            ivVerificationClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取验证码失败
     */
    public void showFailure(String status, String message) {
        // status is ignored; only the message is toasted.
        Toast.makeText(ChangePhoneActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取验证码成功
     */
    public void showSuccess(String status, String message) {
        Toast.makeText(ChangePhoneActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 验证码倒计时
     */
    public void startCountdown() {
        // Called by the presenter only after a successful code request.
        ToastUtils.showToast("验证码已发送");
        // The subscription is composed with bindToLifecycle(). Each value from
        // CountdownUtils.countdown(60) relabels the button, e.g. 42 gives 重新发送(42S), and disables
        // both the button and the number field. Completion restores the resend label and
        // re-enables both.
        CountdownUtils.countdown(60).compose(this.bindToLifecycle()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                getVerificationCode.setText("重新发送");
                getVerificationCode.setEnabled(true);
                etPhone.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer secondsLeft) {
                showCountdown(secondsLeft);
            }

            private void showCountdown(Integer secondsLeft) {
                getVerificationCode.setText(String.format("重新发送(%sS)", secondsLeft));
                getVerificationCode.setEnabled(false);
                // The phone field is locked while the code is pending.
                etPhone.setEnabled(false);
            }
        });
    }

    /**
     * 修改手机号成功 返回登录界面
     */
    public void onChangePhoneSuccess() {
        // Opens LoginActivity and finishes this screen, so back does not return to the change
        // form.
        Toast.makeText(ChangePhoneActivity.this, "手机号修改成功", Toast.LENGTH_SHORT).show();
        LoginActivity.start(this);
        finish();
    }
}
