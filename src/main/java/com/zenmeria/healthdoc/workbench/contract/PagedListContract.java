package com.zenmeria.healthdoc.workbench.contract;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.ListView;

import java.util.List;

/**
 * Groups the view and presenter types for a paged list whose rows can be cancelled by id.
 */
public class PagedListContract {

    public interface PagedListView extends BaseView {
        /**
         * Called after a cancel request for this id has succeeded, so the view can update that
         * row.
         */
        void onCancelled(String id);
    }

    public static abstract class PagedListPresenter<T, M>
            extends BaseListPresenter<T, M> {

        /**
         * The list view passed here receives the loaded pages through the base list presenter.
         */
        public PagedListPresenter(ListView<List<T>> listView) {
            super(listView);
        }

        /**
         * Sends the cancel request for one row. The view hears back through onCancelled.
         */
        public abstract void cancel(String id);
    }

}
