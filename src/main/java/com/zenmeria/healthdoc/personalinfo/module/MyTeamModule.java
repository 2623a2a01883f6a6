/*
 * Supplies the team screen's presenter and list adapter, both built around the activity given to
 * the constructor.
 */
package com.zenmeria.healthdoc.personalinfo.module;

import com.zenmeria.healthdoc.personalinfo.adapter.MyTeamAdapter;
import com.zenmeria.healthdoc.personalinfo.contract.MyTeamContract;
import com.zenmeria.healthdoc.personalinfo.contract.presenter.MyTeamPresenterImpl;
import com.zenmeria.healthdoc.personalinfo.ui.MyTeamActivity;

import dagger.Provides;

public class MyTeamModule {
    MyTeamActivity activity;

    public MyTeamModule(MyTeamActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MyTeamContract.MyTeamPresenter providePresenter() {
        return new MyTeamPresenterImpl(activity);
    }

    /**
     * Like providePresenter, this returns a new object per call; MyTeamComponentImpl caches each
     * one through its own provider.
     */
    @Provides
    public MyTeamAdapter provideAdapter() {
        return new MyTeamAdapter(activity);
    }
}
