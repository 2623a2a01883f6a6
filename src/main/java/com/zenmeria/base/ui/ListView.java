package com.zenmeria.base.ui;

/**
 * A screen that shows a paged list. setData replaces the list with the first page, appendData
 * adds a later page.
 */
public interface ListView<T> extends BaseView {

    void setData(T data);

    void appendData(T data);

    /**
     * No further page: the list stops asking for more.
     */
    void loadMoreEnd();

    /**
     * Called when a loadMore request fails. The presenter keeps the same page number.
     */
    void loadMoreError();
}
