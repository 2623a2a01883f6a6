/*
 * Dagger module for a work-plan detail activity. It carries the plan id given at construction into
 * each new WorkPlanDetailPresenter, together with the activity and the injected UserEntity.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanDetailContract;
import com.zenmeria.healthdoc.workplan.mvp.presenter.WorkPlanDetailPresenter;
import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkPlanDetailModule {
    private final WorkPlanDetailActivity activity;
    /**
     * Not final, but nothing here changes it after construction. A null id is passed on unchanged.
     */
    private String planId;

    public WorkPlanDetailModule(WorkPlanDetailActivity activity, String planId) {
        this.activity = activity;
        this.planId = planId;
    }

    @Provides
    public WorkPlanDetailContract.WorkPlanDetailPresenter provideModel(UserEntity entity) {
        return new WorkPlanDetailPresenter(activity, entity, planId);
    }
}
