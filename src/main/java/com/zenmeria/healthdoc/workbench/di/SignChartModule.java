/*
 * Dagger module tied to one SignChartFragment. It passes that fragment and the injected UserEntity
 * to each new SignChartPresenterImpl.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;
import com.zenmeria.healthdoc.workbench.presenter.SignChartPresenterImpl;
import com.zenmeria.healthdoc.workbench.ui.fragment.SignChartFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SignChartModule {
    /**
     * The fragment itself, not its activity, is what reaches the presenter.
     */
    private final SignChartFragment fragment;

    public SignChartModule(SignChartFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public SignChartContract.Presenter provideModel(UserEntity entity) {
        return new SignChartPresenterImpl(fragment, entity);
    }

}
