/*
 * Supplies the work-plan detail presenter from WorkPlanDetailModule and a UserEntity provider.
 * get() goes through provideModel(), which reads the provider, has the module build a
 * WorkPlanDetailPresenter and throws NullPointerException if that result is null.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkPlanDetailModelFactory implements Factory<WorkPlanDetailContract.WorkPlanDetailPresenter> {
    private final WorkPlanDetailModule module;
    private final Provider<UserEntity> entityProvider;

    public WorkPlanDetailModelFactory(WorkPlanDetailModule module, Provider<UserEntity> entity) {
        assert module != null;
        this.module = module;
        assert entity != null;
        this.entityProvider = entity;
    }

    @Override
    public WorkPlanDetailContract.WorkPlanDetailPresenter get() {
        return provideModel();
    }

    public WorkPlanDetailContract.WorkPlanDetailPresenter provideModel() {
        // The plan id is not passed here, because it was fixed in the module at construction.
        // Every presenter from one factory therefore targets the same plan, while the user entity
        // is read fresh on each call.
        return Preconditions.checkNotNull(module.provideModel(entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WorkPlanDetailContract.WorkPlanDetailPresenter> create(WorkPlanDetailModule module, Provider<UserEntity> entity) {
        return new WorkPlanDetailModelFactory(module, entity);
    }
}
