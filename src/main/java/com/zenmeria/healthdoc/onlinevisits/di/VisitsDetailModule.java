/*
 * Supplies the visit detail presenter from the activity and visit id captured at construction,
 * plus a UserEntity from the graph.
 */
package com.zenmeria.healthdoc.onlinevisits.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.VisitsDetailContract.VisitsDetailPresenter;
import com.zenmeria.healthdoc.onlinevisits.presenter.VisitsDetailPresenterImpl;
import com.zenmeria.healthdoc.onlinevisits.ui.activity.VisitsDetailActivity;

import dagger.Provides;

public class VisitsDetailModule {
    VisitsDetailActivity activity;
    String visitsId;

    public VisitsDetailModule(VisitsDetailActivity activity, String visitsId) {
        this.activity = activity;
        this.visitsId = visitsId;
    }

    @Provides
    public VisitsDetailPresenter providePresenter(UserEntity user) {
        // Each call builds a new presenter bound to the visit id fixed when this module was
        // created.
        return new VisitsDetailPresenterImpl(activity, user, visitsId);
    }
}
