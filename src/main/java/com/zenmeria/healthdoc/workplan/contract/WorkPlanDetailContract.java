package com.zenmeria.healthdoc.workplan.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.base.ui.BaseView;
import com.zenmeria.healthdoc.bean.WorkplanDetailEntity;

public class WorkPlanDetailContract {

  public interface WorkPlanDetailView extends BaseView {
    void showPlanUpdated(int action);

    void showDetail(WorkplanDetailEntity detail);
  }

  /**
   * closePlan closes an existing plan with a reason, while finishPlan marks it finished.
   */
  public interface WorkPlanDetailPresenter extends BasePresenter {

    void loadDetail();

    /**
     * The plan and its team are passed as ids, with the reason for closing it.
     */
    void closePlan(String planId, String teamId, String reason, String execTime);

    void finishPlan(String planId, String teamId, String execTime, String closeComment, String actComment);
  }
}
