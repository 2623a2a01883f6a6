/*
 * Supplies the visit search screen with a presenter and a highlighting list adapter, both built
 * from the ListView given to the constructor. The presenter also takes a UserEntity that Dagger
 * resolves from the graph.
 */
package com.zenmeria.healthdoc.onlinevisits.di;

import com.zenmeria.base.ui.ListView;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.SearchVisitsContract.SearchVisitsPresenter;
import com.zenmeria.healthdoc.onlinevisits.presenter.SearchVisitsPresenterImpl;
import com.zenmeria.healthdoc.onlinevisits.ui.adapter.HighlightVisitsAdapter;

import dagger.Provides;

import java.util.List;

public class SearchVisitsModule {
    final ListView<List<VisitsEntity>> listView;

    public SearchVisitsModule(ListView<List<VisitsEntity>> listView) {
        this.listView = listView;
    }

    @Provides
    public SearchVisitsPresenter providePresenter(UserEntity user) {
        return new SearchVisitsPresenterImpl(listView, user);
    }

    @Provides
    public com.dl7.recycler.adapter.BaseQuickAdapter<VisitsEntity> provideAdapter() {
        // The adapter takes its context from the view instead of an activity, so any ListView
        // implementation can back this module.
        return new HighlightVisitsAdapter(listView.getContext());
    }
}
