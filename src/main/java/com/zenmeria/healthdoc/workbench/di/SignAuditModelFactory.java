/*
 * Supplies the sign-audit list presenter by combining SignAuditModule with a UserEntity provider.
 * get() routes through provideModel(), which reads the provider, lets the module build a
 * SignAuditFragmentPresenter and rejects a null result.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.SignAuditListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignAuditModelFactory implements Factory<SignAuditListContract.SignAuditListPresenter> {
    private final SignAuditModule module;
    private final Provider<UserEntity> entityProvider;

    public SignAuditModelFactory(SignAuditModule module, Provider<UserEntity> entity) {
        assert module != null;
        this.module = module;
        assert entity != null;
        this.entityProvider = entity;
    }

    @Override
    public SignAuditListContract.SignAuditListPresenter get() {
        return provideModel();
    }

    public SignAuditListContract.SignAuditListPresenter provideModel() {
        // The presenter also receives the status string fixed when the module was built. Two
        // fragments with different statuses therefore need two modules, and so two factories.
        return Preconditions.checkNotNull(module.provideModel(entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignAuditListContract.SignAuditListPresenter> create(SignAuditModule module, Provider<UserEntity> entity) {
        return new SignAuditModelFactory(module, entity);
    }
}
