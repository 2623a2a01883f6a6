/*
 * Adds a search result list view type and an abstract paged-list presenter whose setQuery does
 * nothing by default; SignAuditSearchPresenter overrides it to build its request filter.
 */
package com.zenmeria.healthdoc.workbench.contract;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;

import java.util.List;

public class SearchContract {

    public interface SearchResultView<T> extends ListView<List<T>> {

    }

    public static abstract class  SearchPresenter<T,M>
            extends BaseListPresenter<T,M>{

        public SearchPresenter(ListView<List<T>> listView) {
            super(listView);
        }

        public void setQuery(String query){

        }
    }
}
