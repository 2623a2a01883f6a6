/*
 * Supplies a SignChartContract presenter for the total-sign activity. get() forwards to
 * provideModel(), which reads the UserEntity provider, has SignTotalModule build the presenter and
 * throws NullPointerException on a null result.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignTotalModelFactory implements Factory<SignChartContract.Presenter> {
    private final SignTotalModule module;
    private final Provider<UserEntity> entityProvider;

    public SignTotalModelFactory(SignTotalModule module, Provider<UserEntity> entity) {
        assert module != null;
        this.module = module;
        assert entity != null;
        this.entityProvider = entity;
    }

    @Override
    public SignChartContract.Presenter get() {
        return provideModel();
    }

    public SignChartContract.Presenter provideModel() {
        // Builds the same presenter class as SignChartModelFactory, but around SignTotalActivity
        // instead of a fragment. Each call reads the provider anew and creates a new presenter.
        return Preconditions.checkNotNull(module.provideModel(entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignChartContract.Presenter> create(SignTotalModule module, Provider<UserEntity> entity) {
        return new SignTotalModelFactory(module, entity);
    }
}
