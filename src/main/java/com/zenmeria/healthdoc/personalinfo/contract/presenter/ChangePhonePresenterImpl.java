/*
 * Runs the two network requests behind the change-phone screen: asking for a verification code to
 * be sent to a number, and saving the new number together with that code. Both methods check their
 * input first and return with a toast before any request is built. They then build a string map of
 * parameters and subscribe to an RxHelper observable whose doOnSubscribe shows the activity's
 * loading view. The outcome goes back through ChangePhoneActivity methods: startCountdown,
 * showSuccess, showFailure, showError and onChangePhoneSuccess. The only state is the activity
 * given to the constructor.
 */
package com.zenmeria.healthdoc.personalinfo.contract.presenter;

import android.text.TextUtils;

import com.zenmeria.base.api.BaseResult;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.base.utils.PhoneUtils;
import com.zenmeria.base.utils.ToastUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.bean.VerificationCode;
import com.zenmeria.healthdoc.personalinfo.contract.ChangePhoneContract;
import com.zenmeria.healthdoc.personalinfo.ui.ChangePhoneActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;
import rx.Subscriber;

/**
 * 修改手机号的代理类
 */

public class ChangePhonePresenterImpl implements ChangePhoneContract.ChangePhonePresenter {
    /**
     * Screen that receives every loading, toast, countdown and result callback; set once in the
     * constructor.
     */
    private ChangePhoneActivity activity;
    private String logTag = "ChangePhonePresenterImpl---";

    public ChangePhonePresenterImpl(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void sendVerificationCode(final String phone) {
        // Repeats the activity's checks, so an empty or malformed number never reaches RxHelper
        // even when this is called directly.
        if (TextUtils.isEmpty(phone) || !PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The request carries one JSON string under the "message" key, holding a fixed type "4"
        // and the mobile number; if put throws, the exception is only printed and whatever JSON
        // was built so far is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "4");
            jsonObject.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("message", jsonObject.toString());
        LogUtils.d(logTag, "jsonObject.toString():" + jsonObject.toString());
        LogUtils.d(logTag, "params.toString():" + params.toString());
        // Loading shows when the request is subscribed and is hidden in onCompleted or onError, so
        // it stays visible while handleResult runs in onNext.
        RxHelper.getVerificationCode(params).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                activity.showLoading();
            }
        }).subscribe(new Subscriber<BaseResult<String, VerificationCode>>() {
            @Override
            public void onCompleted() {
                activity.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                activity.hideLoading();
                // Transport failures show the throwable's toString as the toast text, apart from
                // server-side rejections handled in handleResult.
                activity.showFailure("failure", e.toString());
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
                    // Starting the countdown disables the get-code button and the phone field for
                    // its duration, so no second request can be clicked meanwhile.
                    activity.startCountdown();
                    activity.showSuccess("success", baseResult.message);
                } else {
                    activity.showFailure("failure", baseResult.message);
                }

            }

        });

    }

    @Override
    public void changePhone(final String docId, final String phone, final String verificationCode) {
        if (TextUtils.isEmpty(phone) || !PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        // Only the length is checked: exactly 6 characters, so "12345" or "1234567" stop here with
        // a toast.
        if (TextUtils.isEmpty(verificationCode) || verificationCode.length() != 6) {
            ToastUtils.showToast("请输入正确的验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();

        // docId comes from user.getFamilyDoc() in the activity and says whose number is changed.
        params.put("id", docId);
        params.put("mobile", phone);
        // 验证码不写入日志
        LogUtils.d(logTag, "params.toString():" + params.toString());
        params.put("code", verificationCode);

        // Unlike sendVerificationCode, loading is hidden in onNext and onError, and onCompleted
        // does nothing.
        RxHelper.saveRecord(params).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                activity.showLoading();
            }
        }).subscribe(new Subscriber<BaseResult<Void, Void>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                activity.hideLoading();
                activity.showFailure("failure", e.toString());
            }

            @Override
            public void onNext(BaseResult<Void, Void> baseResult) {
                activity.hideLoading();
                handleResult(baseResult);

            }

            /**
             * 修改手机号
             */
            private void handleResult(BaseResult<Void, Void> baseResult) {
                LogUtils.d("voidVoidBaseResult---" + baseResult.code);
                // A code of 1 counts as success and leads the activity to the login screen; any
                // other code shows the server message with a retry action.
                if (baseResult.code == 1) {
                    activity.onChangePhoneSuccess();
                } else {
                    activity.showError(baseResult.getMsg(), new EmptyLayout.RetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry re-runs the whole method with the captured arguments, so the
                            // checks and a fresh saveRecord request both repeat.
                            changePhone(docId, phone, verificationCode);
                        }
                    });
                }
            }
        });
    }
}
