/*
 * Declares the search screen's view as a plain ListView of VisitsEntity lists. Its presenter is a
 * BaseListPresenter that also accepts a search keyword.
 */
package com.zenmeria.healthdoc.onlinevisits.contract;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.healthdoc.bean.VisitsEntity;

import java.util.List;

/**
 * 搜索在线问诊（问题/患者）
 */
public class SearchVisitsContract {

    /**
     * Adds nothing to ListView; it only gives the search screen's view a type of its own.
     */
    public interface View extends ListView<List<VisitsEntity>> {

    }

    public static abstract class SearchVisitsPresenter
            extends BaseListPresenter<VisitsEntity, Void> {

        public SearchVisitsPresenter(ListView<List<VisitsEntity>> listView) {
            super(listView);
        }

        /**
         * The keyword is kept for the next requestData call.
         */
        public abstract void setKeyword(String keyword);
    }

}
