/*
 * Dagger module bound to one RescheduledActivity, which serves both as the presenter's view target
 * and as the adapter's constructor argument. Each provider method builds a new object per call,
 * and the presenter also takes the injected UserEntity.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;
import com.zenmeria.healthdoc.workbench.contract.PagedListContract;
import com.zenmeria.healthdoc.workbench.presenter.RescheduleListPresenter;
import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledActivity;
import com.zenmeria.healthdoc.workbench.ui.adapter.RescheduledAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class RescheduledModule {
    /**
     * Shared by both provider methods, and the only state the module keeps.
     */
    private final RescheduledActivity activity;

    public RescheduledModule(RescheduledActivity activity) {
        this.activity = activity;
    }

    @Provides
    public PagedListContract.PagedListPresenter provideModel(UserEntity entity) {
        return new RescheduleListPresenter(activity, entity);
    }

    @Provides
    public com.dl7.recycler.adapter.BaseQuickAdapter<RescheduledInfo> provideAdapter() {
        return new RescheduledAdapter(activity);
    }
}
