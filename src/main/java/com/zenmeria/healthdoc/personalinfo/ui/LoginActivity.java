/*
 * Login screen where the user enters a phone number, requests a verification code and signs in
 * with number plus code. Clicks go through onClickViews to local checks and then to the presenter.
 * The presenter calls back into startCountdown, showSuccess, showFailure, showToast and
 * onLoginSuccess. The activity watches both input fields itself to show or hide the clear icons
 * and the get-code button. The number field starts filled from the stored user's
 * getFamilyDoc().getMobile(), and a successful login opens MainActivity and finishes this screen.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.CountdownUtils;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.base.utils.PhoneUtils;
import com.zenmeria.base.utils.StringUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.personalinfo.contract.LoginContract;
import com.zenmeria.healthdoc.personalinfo.component.LoginComponentImpl;
import com.zenmeria.healthdoc.personalinfo.module.LoginModule;
import com.zenmeria.healthdoc.ui.MainActivity;

import rx.Subscriber;

/**
 * 医生登录界面
 */

public class LoginActivity extends BaseActivity<LoginContract.LoginPresenter> implements TextWatcher, LoginContract.LoginView {
    /**
     * Last trimmed number read by submitLogin or requestVerificationCode.
     */
    String phone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_phone_clear)
    ImageView iv_phone_clear;
    String verificationCode;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.get_verification_code)
    TextView get_verification_code;
    @BindView(R.id.iv_verification_clear)
    ImageView iv_verification_clear;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Plain launch with no extras; ChangePhoneActivity uses it after a successful number change.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // Builds the login component from the app component and a LoginModule around this
        // activity, then injects into this activity.
        LoginComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setLoginModule(new LoginModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initListeners() {
        toolbar.setVisibility(View.GONE);
        // Prefills the number from user.getFamilyDoc().getMobile(). The check that follows shows
        // the clear icon and the get-code button for a non-empty prefill, matching the phone
        // branch of afterTextChanged.
        et_phone.setText(user.getFamilyDoc().getMobile());
        if (et_phone.getText().length() > 0) {
            iv_phone_clear.setVisibility(View.VISIBLE);
            get_verification_code.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        // One watcher serves both fields, so afterTextChanged sees edits to either.
        et_phone.addTextChangedListener(this);
        et_verification_code.addTextChangedListener(this);

    }

    @Override
    protected void loadData(boolean refresh) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputes both rows on each change; INVISIBLE keeps layout space, and the get-code
        // button shows only while the number has text.
        if (et_phone.getText().length() > 0) {
            iv_phone_clear.setVisibility(View.VISIBLE);
            get_verification_code.setVisibility(View.VISIBLE);
        } else {
            iv_phone_clear.setVisibility(View.INVISIBLE);
            get_verification_code.setVisibility(View.INVISIBLE);
        }
        if (et_verification_code.getText().length() > 0) {
            iv_verification_clear.setVisibility(View.VISIBLE);
        } else {
            iv_verification_clear.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.iv_phone_clear, R.id.get_verification_code, R.id.iv_verification_clear, R.id.btn_submit})
    public void onClickViews(View view) {
        // Dispatches by view id; a clear icon empties its field, which re-runs afterTextChanged
        // and so hides that icon.
        switch (view.getId()) {
            case R.id.iv_phone_clear:
                et_phone.setText("");
                break;
            case R.id.get_verification_code:
                requestVerificationCode();
                break;
            case R.id.iv_verification_clear:
                et_verification_code.setText("");
                break;
            case R.id.btn_submit:
                submitLogin();
                break;
        }
    }

    /**
     * 提交登录的请求
     */
    private void submitLogin() {
        // Checks run in this order: empty number, number format, empty code, code length. The
        // first failure toasts and stops, so only input that passes all four reaches
        // presenter.login.
        phone = et_phone.getText().toString().trim();
        verificationCode = et_verification_code.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(LoginActivity.this, "请填写手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            Toast.makeText(LoginActivity.this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(verificationCode)) {
            Toast.makeText(LoginActivity.this, "请填写验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Exactly 6 characters: "12345" is rejected, "123456" is sent.
        if (verificationCode.length() != 6) {
            Toast.makeText(LoginActivity.this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        presenter.login(phone, verificationCode);
    }


    /**
     * 发送验证码的请求
     */
    public void requestVerificationCode() {
        // Empty and format checks run before the presenter, which checks the format once more.
        phone = et_phone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(LoginActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            Toast.makeText(LoginActivity.this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.d("phone---" + phone);
        presenter.sendVerificationCode(phone);
    }

    /**
     * 取回验证码失败
     */
    public void showFailure(String status, String message) {
        // status is ignored; only the message is toasted.
        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 取回验证码成功
     */
    public void showSuccess(String status, String message) {
        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 验证码倒计时
     */
    public void startCountdown() {
        // Called by the presenter only after a successful code request.
        ToastUtils.showToast("验证码已发送");
        // The subscription is composed with bindToLifecycle(). Each value from
        // CountdownUtils.countdown(60) relabels the button, e.g. 42 gives 重新发送(42S), and disables
        // both the button and the number field. Completion re-enables both with a resend label.
        CountdownUtils.countdown(60).compose(this.bindToLifecycle()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                get_verification_code.setText("重新发送");
                get_verification_code.setEnabled(true);
                et_phone.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer secondsLeft) {
                showCountdown(secondsLeft);
            }

            private void showCountdown(Integer secondsLeft) {
                get_verification_code.setText(String.format("重新发送(%sS)", secondsLeft));
                get_verification_code.setEnabled(false);
                et_phone.setEnabled(false);
            }
        });
    }

    /**
     * 登录成功  跳转到主页面
     */
    public void onLoginSuccess(UserEntity user) {
        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
        // Opens MainActivity and finishes, so back does not return to the login form.
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }
}
