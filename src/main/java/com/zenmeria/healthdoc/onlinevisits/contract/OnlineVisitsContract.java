/*
 * Names the presenter type for the consultation list: a BaseListPresenter over VisitsEntity items
 * with Void as its second type argument, built from a ListView of VisitsEntity lists.
 */
package com.zenmeria.healthdoc.onlinevisits.contract;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.healthdoc.bean.VisitsEntity;

import java.util.List;

/**
 * 在线问诊列表
 */
public class OnlineVisitsContract {

    public static abstract class OnlineVisitsPresenter
            extends BaseListPresenter<VisitsEntity, Void> {

        public OnlineVisitsPresenter(ListView<List<VisitsEntity>> listView) {
            super(listView);
        }
    }

}
