/*
 * Supplies the sign-audit detail presenter. get() forwards to providePresenter(), which calls
 * SignAuditDetailModule.providePresenter and throws NullPointerException if it returns null. It
 * takes no UserEntity provider because the module builds the presenter from the activity alone.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.workbench.contract.SignAuditDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignAuditDetailPresenterFactory implements Factory<SignAuditDetailContract.Presenter> {
    private final SignAuditDetailModule module;

    public SignAuditDetailPresenterFactory(SignAuditDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SignAuditDetailContract.Presenter get() {
        return providePresenter();
    }

    public SignAuditDetailContract.Presenter providePresenter() {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignAuditDetailContract.Presenter> create(SignAuditDetailModule module) {
        return new SignAuditDetailPresenterFactory(module);
    }
}
