/*
 * Supplies the phone-change presenter, built around the activity given to the constructor.
 */
package com.zenmeria.healthdoc.personalinfo.module;

import com.zenmeria.healthdoc.personalinfo.contract.ChangePhoneContract;
import com.zenmeria.healthdoc.personalinfo.contract.presenter.ChangePhonePresenterImpl;
import com.zenmeria.healthdoc.personalinfo.ui.ChangePhoneActivity;

import dagger.Provides;

public class ChangePhoneModule {
    ChangePhoneActivity activity;

    public ChangePhoneModule(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates a new presenter on every call; ChangePhoneComponentImpl caches the one it uses.
     */
    @Provides
    public ChangePhoneContract.ChangePhonePresenter providePresenter() {
        return new ChangePhonePresenterImpl(activity);
    }
}
