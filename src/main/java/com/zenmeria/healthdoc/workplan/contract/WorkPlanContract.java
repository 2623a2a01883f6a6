package com.zenmeria.healthdoc.workplan.contract;

import com.zenmeria.base.ui.BaseListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.healthdoc.bean.WorkPlanEntity;
import com.zenmeria.healthdoc.workbench.bean.CrowdEntity;

import java.util.List;

/**
 * 工作计划接口
 *
 */
public class WorkPlanContract {

  /**
   * Besides the plan list, the view can show the list of crowds, which is used for filtering by
   * crowd.
   */
  public interface WorkPlanListView extends ListView<List<WorkPlanEntity>> {
    void showCrowds(List<CrowdEntity> data);
  }

  /**
   * The default reload and queryPlans do nothing; subclasses override them to fetch data.
   */
  public static abstract class WorkPlanListPresenter<T, M> extends BaseListPresenter<T, M> {

    public WorkPlanListPresenter(ListView<List<T>> view) {
      super(view);
    }

    /**
     * 重新载入计划
     */
    public void reload() {

    }

    /**
     * 查询计划
     * @param memberName    居民姓名
     * @param memberId      居民id
     * @param status        状态
     * @param crowdId       人群id
     * @param startTime     开始时间
     * @param endTime       结束时间
     */
    public void queryPlans(String memberName, String memberId, String status, String crowdId,
                           String startTime, String endTime) {

    }
  }
}
