/*
 * Dagger module tied to one SignTotalActivity. It binds SignChartContract.Presenter to a new
 * SignChartPresenterImpl built from the activity and the injected UserEntity, reusing the chart
 * fragment's presenter class.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;
import com.zenmeria.healthdoc.workbench.presenter.SignChartPresenterImpl;
import com.zenmeria.healthdoc.workbench.ui.activity.SignTotalActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SignTotalModule {
    private final SignTotalActivity activity;

    public SignTotalModule(SignTotalActivity activity) {
        this.activity = activity;
    }

    @Provides
    public SignChartContract.Presenter provideModel(UserEntity entity) {
        return new SignChartPresenterImpl(activity, entity);
    }
}
