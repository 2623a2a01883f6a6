package com.zenmeria.healthdoc.workbench.contract;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.ListView;

import java.util.List;

/**
 * Groups the view and presenter types for a paged list whose rows can be agreed by id.
 */
public class PagedListContract {

    public interface PagedListView extends BaseView {
        /**
         * Called after an agree request for this id has succeeded, so the view can update that
         * row.
         */
        void onAgreed(String id);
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
         * Sends the agree request for one row. The view hears back through onAgreed.
         */
        public abstract void agree(String id);
    }

}
