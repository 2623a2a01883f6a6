/*
 * Handles the login screen's network work: requesting a verification code for a phone number, and
 * exchanging phone, code and device id for a user record. The code request mirrors
 * ChangePhonePresenterImpl: it checks the number, sends a JSON "message" parameter and starts the
 * activity's countdown on success. A successful login copies the returned user into the shared
 * UserEntity passed to the constructor and saves it as JSON in SpUtils under "login_user_key". It
 * then marks that entity logged in, posts a UserInfoChangedEvent and hands control to
 * LoginActivity.onLoginSuccess.
 */
package com.zenmeria.healthdoc.personalinfo.contract.presenter;

import android.text.TextUtils;

import com.zenmeria.base.api.BaseResult;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.DeviceIdUtils;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.base.utils.PhoneUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.healthdoc.BaseApplication;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.VerificationCode;
import com.zenmeria.healthdoc.personalinfo.contract.LoginContract;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;
import com.zenmeria.healthdoc.rxbus.event.UserInfoChangedEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;
import rx.Subscriber;

/**
 * 登录页面的代理类
 */
public class LoginPresenterImpl implements LoginContract.LoginPresenter {
    private LoginActivity loginActivity;
    private String logTag = "LoginPresenterImpl---";
    /**
     * User object passed in by the caller and updated in place on login, so every holder of the
     * same reference sees the new data.
     */
    private UserEntity userEntity;

    public LoginPresenterImpl(LoginActivity loginActivity, UserEntity userEntity) {
        this.loginActivity = loginActivity;
        this.userEntity = userEntity;
    }

    @Override
    public void sendVerificationCode(final String phone) {
        // Rejects empty or malformed numbers with a toast before any request is built.
        if (TextUtils.isEmpty(phone) || !PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }

        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Same fixed type "4" and mobile fields as the change-phone request; on a JSONException
        // the exception is only printed and the partial object is still sent.
        try {
            jsonObject.put("type", "4");
            jsonObject.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("message", jsonObject.toString());
        LogUtils.d(logTag, "jsonObject.toString():" + jsonObject.toString());
        LogUtils.d(logTag, "params.toString():" + params.toString());
        // Loading shows on subscribe and is hidden in onCompleted or onError, so it stays visible
        // while handleResult runs.
        RxHelper.getVerificationCode(params).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                loginActivity.showLoading();
            }
        }).subscribe(new Subscriber<BaseResult<String, VerificationCode>>() {
            @Override
            public void onCompleted() {
                loginActivity.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                loginActivity.hideLoading();
                loginActivity.showFailure("failure", e.toString());
            }

            @Override
            public void onNext(BaseResult<String, VerificationCode> baseResult) {
                handleResult(baseResult);
            }

            /**
             * 发送验证码
             */
            private void handleResult(BaseResult<String, VerificationCode> baseResult) {
                // The countdown starts only when the result is ok.
                if (baseResult.isOk()) {
                    loginActivity.startCountdown();
                    loginActivity.showSuccess("success", baseResult.message);
                } else {
                    loginActivity.showFailure("failure", baseResult.message);
                }
            }

        });
    }

    @Override
    public void login(String phone, String verificationCode) {
        // Phone and code arrive already checked by LoginActivity.submitLogin; this method sends
        // them as given.
        String deviceId = DeviceIdUtils.getDeviceId(loginActivity);

        Map<String, String> params = new HashMap<>();

        params.put("mobile", phone);
        // The id from DeviceIdUtils goes out under the IMEI key, and sourceType is a fixed "2".
        params.put("IMEI", deviceId);
        params.put("code", verificationCode);
        params.put("sourceType", "2");

        RxHelper.login(params).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                loginActivity.showLoading();
            }
        }).subscribe(new Subscriber<BaseResult<String, UserEntity>>() {
            @Override
            public void onCompleted() {
                loginActivity.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                loginActivity.hideLoading();
                // Any transport error shows one generic login-failed toast instead of the
                // throwable's text.
                loginActivity.showToast("登录失败");
            }

            @Override
            public void onNext(BaseResult<String, UserEntity> baseResult) {
                handleResult(baseResult);
            }

            /**
             * 医生的登录
             */
            private void handleResult(BaseResult<String, UserEntity> loginBaseResult) {
                // Only code 1 counts as a successful login; any other code shows the server
                // message and leaves the shared and saved user untouched.
                if (loginBaseResult.getCode() == 1) {
                    UserEntity user = loginBaseResult.obj;
                    userEntity.setUserEntity(user);
                    // Removes the previously saved entry, then writes the updated UserEntity as
                    // JSON under the same key.
                    SpUtils.remove(BaseApplication.getInstance(), "login_user_key");
                    SpUtils.put(BaseApplication.getInstance(), "login_user_key", JsonUtils.toJson(userEntity));
                    userEntity.setLogin(true);
                    // The event is posted after the shared object and the saved copy are updated,
                    // so a receiver reading either one sees the new user.
                    BaseApplication.getAppComponent().getBaseService().post(new UserInfoChangedEvent());

                    // The activity receives the object returned by the server, not the shared
                    // entity.
                    loginActivity.onLoginSuccess(user);
                } else {
                    loginActivity.showToast(loginBaseResult.getMsg());
                }
            }
        });
    }
}
