package com.zenmeria.base.ui;

/**
 * Presenter of a paged list.
 */
public interface ListPresenter extends BasePresenter {

    /**
     * Loads the first page again. pullToRefresh is true when the swipe spinner already shows, so
     * no other loading state is needed.
     */
    void refresh(boolean pullToRefresh);

    /**
     * Loads the page after the last one shown.
     */
    void loadMore();
}
