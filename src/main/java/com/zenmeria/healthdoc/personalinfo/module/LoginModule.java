/*
 * Supplies the login presenter from the activity held since construction and a user entity passed
 * in on each call.
 */
package com.zenmeria.healthdoc.personalinfo.module;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.personalinfo.contract.LoginContract;
import com.zenmeria.healthdoc.personalinfo.contract.presenter.LoginPresenterImpl;
import com.zenmeria.healthdoc.personalinfo.ui.LoginActivity;

import dagger.Provides;

public class LoginModule {
    LoginActivity activity;

    public LoginModule(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new presenter on each call; the caller supplies the user.
     */
    @Provides
    public LoginContract.LoginPresenter provideLoginPresenter(UserEntity user) {
        return new LoginPresenterImpl(activity, user);
    }

}
