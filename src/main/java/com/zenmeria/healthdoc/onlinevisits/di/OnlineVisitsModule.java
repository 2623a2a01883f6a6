/*
 * Supplies the online visits screen with a presenter and a list adapter, both built around the
 * fragment handed to the constructor. The presenter also needs a UserEntity, which Dagger resolves
 * from elsewhere in the graph when it calls providePresenter.
 */
package com.zenmeria.healthdoc.onlinevisits.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.OnlineVisitsContract.OnlineVisitsPresenter;
import com.zenmeria.healthdoc.onlinevisits.presenter.OnlineVisitsPresenterImpl;
import com.zenmeria.healthdoc.onlinevisits.ui.adapter.VisitsAdapter;
import com.zenmeria.healthdoc.onlinevisits.ui.fragment.OnlineVisitsFragment;

import dagger.Provides;

public class OnlineVisitsModule {
    private final OnlineVisitsFragment fragment;

    public OnlineVisitsModule(OnlineVisitsFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public OnlineVisitsPresenter providePresenter(UserEntity user) {
        return new OnlineVisitsPresenterImpl(fragment, user);
    }

    @Provides
    public com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity> provideAdapter() {
        // getActivity() is read when the adapter is provided. Before the fragment is attached it
        // returns null, so injection should happen after attachment.
        return new VisitsAdapter(fragment.getActivity());
    }
}
