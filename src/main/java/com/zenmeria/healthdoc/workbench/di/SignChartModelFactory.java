/*
 * Supplies the chart presenter for SignChartFragment. get() goes through provideModel(), which
 * takes a UserEntity from the provider, has SignChartModule build a SignChartPresenterImpl and
 * throws NullPointerException if the module returns null.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignChartModelFactory implements Factory<SignChartContract.Presenter> {
    private final SignChartModule module;
    private final Provider<UserEntity> entityProvider;

    public SignChartModelFactory(SignChartModule module, Provider<UserEntity> entity) {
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
        // SignTotalModelFactory yields the same presenter type from SignTotalModule. Which of the
        // two factories is used decides whether the presenter gets the fragment or the activity.
        return Preconditions.checkNotNull(module.provideModel(entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignChartContract.Presenter> create(SignChartModule module, Provider<UserEntity> entity) {
        return new SignChartModelFactory(module, entity);
    }
}
