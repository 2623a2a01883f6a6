/*
 * Dagger module for the sign-audit detail screen. It holds one SignAuditDetailActivity and passes
 * it to the presenter, member adapter or objection adapter that each provider method constructs.
 * None of its providers needs a UserEntity, and each call creates a new object.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.workbench.contract.SignAuditDetailContract;
import com.zenmeria.healthdoc.workbench.presenter.SignAuditDetailPresenterImpl;
import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditDetailActivity;
import com.zenmeria.healthdoc.workbench.ui.adapter.ObjectionAdapter;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditDetailMemberAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class SignAuditDetailModule {
    /**
     * This field is package-private and non-final, so code in the same package can reassign it.
     * Later provider calls then use the new activity.
     */
    SignAuditDetailActivity activity;

    public SignAuditDetailModule(SignAuditDetailActivity activity) {
        this.activity = activity;
    }

    @Provides
    public SignAuditDetailContract.Presenter providePresenter() {
        return new SignAuditDetailPresenterImpl(activity);
    }

    @Provides
    public SignAuditDetailMemberAdapter provideAdapter() {
        return new SignAuditDetailMemberAdapter(activity);
    }

    @Provides
    public ObjectionAdapter provideObjectionAdapter() {
        return new ObjectionAdapter(activity);
    }

}
