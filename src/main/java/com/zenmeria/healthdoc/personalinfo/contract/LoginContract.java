/*
 * Pairs a marker view interface with the login presenter, which requests a verification code and
 * logs in with phone plus code.
 */
package com.zenmeria.healthdoc.personalinfo.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;

/**
 * 登录的契约类
 */

public class LoginContract {

    public interface LoginView extends BaseView {
    }

    public interface LoginPresenter extends BasePresenter {
        void sendVerificationCode(String phone);

        void login(String phone, String verificationCode);
    }
}
