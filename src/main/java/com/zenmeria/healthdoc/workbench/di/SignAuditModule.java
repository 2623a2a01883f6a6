package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;
import com.zenmeria.healthdoc.workbench.contract.SignAuditListContract;
import com.zenmeria.healthdoc.workbench.presenter.SignAuditFragmentPresenter;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditAdapter;
import com.zenmeria.healthdoc.workbench.ui.fragment.SignAuditFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Module for one sign-audit list fragment. The status string given at construction is passed to
 * every presenter it builds.
 */
@Module
public class SignAuditModule {
    private final SignAuditFragment fragment;
    private final String status;

    public SignAuditModule(SignAuditFragment fragment, String status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Provides
    public SignAuditListContract.SignAuditListPresenter provideModel(UserEntity entity) {
        // Every presenter this module builds receives the same status value.
        return new SignAuditFragmentPresenter(fragment, entity, status);
    }

    @Provides
    public com.dl7.recycler.adapter.BaseQuickAdapter<SignAuditInfo> provideAdapter() {
        // Uses the fragment's host activity. If the fragment is not attached, getActivity() can
        // return null and the adapter receives it.
        return new SignAuditAdapter(fragment.getActivity());
    }


}
