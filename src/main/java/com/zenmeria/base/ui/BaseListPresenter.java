package com.zenmeria.base.ui;

import android.util.Pair;

import com.zenmeria.base.api.ApiException;
import com.zenmeria.base.api.Callback;
import com.zenmeria.base.api.IResponse;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Paged list presenter. Subclasses build the request for page pageNum of size pageSize in
 * requestData(); refresh starts again from page 1 and loadMore asks for the next page.
 */
public abstract class BaseListPresenter<T, M> implements ListPresenter {

    protected ListView<List<T>> view;
    /**
     * The page requestData() asks for. It is advanced only after a page with data arrives.
     */
    protected int pageNum = 1;
    /**
     * Rows asked for per page. A page shorter than this is the last one: with 20, a page of 13
     * rows ends loading more.
     */
    protected int pageSize = 20;

    public BaseListPresenter(ListView<List<T>> view) {
        this.view = view;
    }

    /**
     * Must read pageNum and pageSize at the time it is called. refresh sets pageNum to 1 first,
     * and loadMore calls it with the page after the last one that had data.
     */
    public abstract Observable<? extends IResponse<Pair<List<T>, M>>> requestData();

    @Override
    public void refresh(final boolean pullToRefresh) {
        // Reset before requestData() is called, so that the request is built for page 1.
        pageNum = 1;
        // bindToLifecycle() ties the subscription to the screen's lifecycle, so results stop when
        // the screen ends.
        RxHelper.subscribe(requestData(), view.bindToLifecycle(), new Callback<Pair<List<T>, M>>() {
            @Override
            public void onStart() {
                // Pull-to-refresh already shows the swipe spinner.
                if (!pullToRefresh) {
                    view.showLoading();
                }
            }

            @Override
            public void onError(ApiException e) {
                view.hideLoading();
                view.stopRefreshing();
                view.showNetError(e.getMessage(), new EmptyLayout.RetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry passes false because the spinner is already stopped, so the
                        // in-page loading shows instead.
                        refresh(false);
                    }
                });
            }

            @Override
            public void onSuccess(Pair<List<T>, M> result) {
                view.hideLoading();
                view.stopRefreshing();
                // A null list is handled as an empty page.
                List<T> list = result.first != null ? result.first : new ArrayList<T>();
                // The rows of an earlier query are replaced even when this one found nothing.
                view.setData(list);
                if (list.isEmpty()) {
                    view.showEmpty(new EmptyLayout.RetryListener() {
                        @Override
                        public void onRetry() {
                            refresh(false);
                        }
                    });
                } else {
                    // Only a non-empty first page moves on to page 2. An empty one leaves pageNum
                    // at 1.
                    pageNum++;
                }
                if (list.size() < pageSize) {
                    view.loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void loadMore() {
        RxHelper.subscribe(requestData(), view.bindToLifecycle(), new Callback<Pair<List<T>, M>>() {
            @Override
            public void onError(ApiException e) {
                // pageNum is unchanged after a failure, so the next loadMore asks for the same
                // page again.
                view.loadMoreError();
            }

            @Override
            public void onSuccess(Pair<List<T>, M> result) {
                List<T> list = result.first;
                if (list != null && !list.isEmpty()) {
                    pageNum++;
                    view.appendData(list);
                }
                // A short or empty page is the last one.
                if (list == null || list.size() < pageSize) {
                    view.loadMoreEnd();
                }
            }
        });
    }
}
