/*
 * Pairs a view that displays one VisitsEntity with a presenter that loads that consultation and
 * submits a reply text to it.
 */
package com.zenmeria.healthdoc.onlinevisits.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.healthdoc.bean.VisitsEntity;

/**
 * 咨询详情与回复
 */
public class VisitsDetailContract {

    public interface View extends BaseView {
        void showVisits(VisitsEntity visitsEntity);
    }

    public interface VisitsDetailPresenter extends BasePresenter {

        void loadVisitDetail();

        void submitReply(String reply);
    }

}
