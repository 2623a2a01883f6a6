/*
 * Dagger module that binds the reschedule presenter to the one RescheduleView given at
 * construction. It passes that view, together with the injected UserEntity, to each new
 * ReschedulePresenterImpl.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.RescheduleContract;
import com.zenmeria.healthdoc.workbench.presenter.ReschedulePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class CoreModule {
    private final RescheduleContract.RescheduleView view;

    public CoreModule(RescheduleContract.RescheduleView view) {
        this.view = view;
    }

    @Provides
    public RescheduleContract.Presenter provideModel(UserEntity entity) {
        return new ReschedulePresenterImpl(view, entity);
    }

}
