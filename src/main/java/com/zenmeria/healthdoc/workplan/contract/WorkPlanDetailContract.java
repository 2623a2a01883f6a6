package com.zenmeria.healthdoc.workplan.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.healthdoc.bean.WorkplanDetailEntity;

public class WorkPlanDetailContract {

  public interface WorkPlanDetailView extends BaseView {
    void showProgress(int progress);

    void showDetail(WorkplanDetailEntity detail);
  }

  /**
   * updateDetail changes an existing plan, while saveDetail also takes an order argument.
   */
  public interface WorkPlanDetailPresenter extends BasePresenter {

    void loadDetail();

    /**
     * The crowd is passed both as an id and as a display name.
     */
    void updateDetail(String date, String name, String crowdId, String crowdName);

    void saveDetail(String date, String name, String crowdId, String crowdName, String order);
  }
}
