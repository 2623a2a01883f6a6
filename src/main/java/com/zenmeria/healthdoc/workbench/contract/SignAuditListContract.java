/*
 * Declares an empty view type and an abstract paged-list presenter for sign-audit lists;
 * subclasses supply the page request through the base list presenter.
 */
package com.zenmeria.healthdoc.workbench.contract;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.base.ui.ListView;

import java.util.List;

public class SignAuditListContract {

    public interface SignAuditListView extends BaseView {

    }

    public static abstract class SignAuditListPresenter<T, M>
            extends BaseListPresenter<T, M> {

        public SignAuditListPresenter(ListView<List<T>> listView) {
            super(listView);
        }
    }

}
