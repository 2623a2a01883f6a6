/*
 * Supplies the reschedule presenter. get() delegates to provideModel(), which takes a UserEntity
 * from the given provider on each call, hands it to CoreModule.provideModel and rejects a null
 * result. The factory keeps no presenter between calls.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.RescheduleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModelFactory implements Factory<RescheduleContract.Presenter> {
    private final CoreModule module;
    private final Provider<UserEntity> entityProvider;

    public CoreModelFactory(CoreModule module, Provider<UserEntity> entity) {
        assert module != null;
        this.module = module;
        assert entity != null;
        this.entityProvider = entity;
    }

    @Override
    public RescheduleContract.Presenter get() {
        return provideModel();
    }

    public RescheduleContract.Presenter provideModel() {
        // CoreModule.provideModel constructs with new, so every get() yields a fresh
        // ReschedulePresenterImpl. A null return throws NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(module.provideModel(entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RescheduleContract.Presenter> create(CoreModule module, Provider<UserEntity> entity) {
        return new CoreModelFactory(module, entity);
    }
}
