/*
 * Supplies the paged-list presenter for rescheduled entries by combining RescheduledModule with a
 * UserEntity provider. Each get() goes through provideModel(), which reads the provider at that
 * moment, passes the value to the module and null-checks the result.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.PagedListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RescheduledModelFactory implements Factory<PagedListContract.PagedListPresenter> {
    private final RescheduledModule module;
    private final Provider<UserEntity> entityProvider;

    public RescheduledModelFactory(RescheduledModule module, Provider<UserEntity> entity) {
        // These asserts run only when assertions are enabled. Otherwise a null module or provider
        // is stored and fails with a NullPointerException at the first get().
        assert module != null;
        this.module = module;
        assert entity != null;
        this.entityProvider = entity;
    }

    @Override
    public PagedListContract.PagedListPresenter get() {
        return provideModel();
    }

    public PagedListContract.PagedListPresenter provideModel() {
        return Preconditions.checkNotNull(module.provideModel(entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PagedListContract.PagedListPresenter> create(RescheduledModule module, Provider<UserEntity> entity) {
        return new RescheduledModelFactory(module, entity);
    }
}
