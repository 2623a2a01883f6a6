/*
 * Dagger module tied to one SearchActivity, which it passes to both the SignAuditSearchPresenter
 * and the SignAuditSearchAdapter it constructs. The presenter also receives the injected
 * UserEntity.
 */
package com.zenmeria.healthdoc.workbench.di;

import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.contract.SearchContract;
import com.zenmeria.healthdoc.workbench.presenter.SignAuditSearchPresenter;
import com.zenmeria.healthdoc.workbench.ui.activity.SearchActivity;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditSearchAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    private final SearchActivity activity;

    public SearchModule(SearchActivity activity) {
        this.activity = activity;
    }

    @Provides
    public SearchContract.SearchPresenter provideModel(UserEntity entity) {
        return new SignAuditSearchPresenter(activity, entity);
    }

    @Provides
    public SignAuditSearchAdapter provideAdapter() {
        return new SignAuditSearchAdapter(activity);
    }
}
