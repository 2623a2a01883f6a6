/*
 * Search screen for visits. Text typed into the search box becomes a stream of keywords, and short
 * pauses are filtered out. Each settled keyword goes to both the presenter and the highlighting
 * adapter, and then the list is cleared and reloaded. Injection in initViews fills the presenter
 * and adapter fields, and initData depends on both, so initViews must run first. Tapping a result
 * opens the detail screen for that visit.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.zenmeria.base.ui.activity.BaseLoadMoreActivity;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.SearchVisitsContract;
import com.zenmeria.healthdoc.onlinevisits.di.SearchVisitsComponent;
import com.zenmeria.healthdoc.onlinevisits.di.SearchVisitsModule;
import com.zenmeria.healthdoc.onlinevisits.ui.adapter.HighlightVisitsAdapter;
import com.zenmeria.healthdoc.widget.EditTextWithClearBtn;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchVisitsActivity extends BaseLoadMoreActivity<SearchVisitsContract.SearchVisitsPresenter, VisitsEntity> implements SearchVisitsContract.View {

    @BindView(R.id.search)
    EditTextWithClearBtn search;

    /**
     * Launches the search screen with no extras, so it always opens with an empty keyword.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchVisitsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Builds the search component with this activity as the module's view and injects the
        // presenter and adapter fields.
        SearchVisitsComponent
                .builder()
                .appComponent(getAppComponent())
                .module(new SearchVisitsModule(this)).build().inject(this);
    }

    @Override
    protected void loadData(boolean loadMore) {
        super.loadData(loadMore);
        // Shows the loading indicator after the base load call, so every keyword reload displays
        // it.
        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_visits;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        search.setEditTextHintColor(getResources().getColor(R.color.text_sub2));
        search.setEditTextHintValues("搜索问题/患者");
        // Adds a vertical divider between result rows.
        recyclerview.addItemDecoration(new com.dl7.recycler.divider.DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void initData() {
        super.initData();
        // 把输入框的文字变化转成事件流，停顿 400 毫秒后再查询
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscribeSearchText(subscriber);
            }

            public void subscribeSearchText(final Subscriber<? super String> subscriber) {
                search.setAfterTextChanged(new EditTextWithClearBtn.OnTextChangedListener() {
                    @Override
                    public void onTextChanged(CharSequence str) {
                        // The text listener stays attached to the view after unsubscription, so
                        // this check stops events from reaching a finished subscriber.
                        if (!subscriber.isUnsubscribed())
                            subscriber.onNext(str.toString());
                    }
                });
            }
        }).debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String keyword) {
                        loadSearchResults(keyword);
                    }

                    public void loadSearchResults(String keyword) {
                        // The injected adapter must be a HighlightVisitsAdapter or this cast
                        // fails. The same keyword goes to the presenter for the query and to the
                        // adapter for highlighting, so results and colouring match.
                        presenter.setKeyword(keyword);
                        ((HighlightVisitsAdapter) adapter).setKeyword(keyword);
                        // Rows are cleared before loadData(true). Results for a new keyword
                        // therefore replace the previous list instead of being appended to it. For
                        // example, typing "ab" and pausing removes the rows found for "a".
                        adapter.cleanItems();
                        loadData(true);
                    }
                });
        adapter.setOnItemClickListener(new com.dl7.recycler.listener.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the clicked entity to the detail screen, which reads it back from the
                // intent extras.
                VisitsDetailActivity.start(getContext(), adapter.getItem(position));
            }
        });
    }
}
