/*
 * Supplies the paged work plan list: queryPlans turns filter values into a JSON query string kept
 * in a field, and requestData sends that string with the inherited page number and page size to
 * fetch each page. reload runs the base reload and then fetches the crowd categories that the view
 * shows. queryPlans must run before requestData, since query stays null until then.
 */
package com.zenmeria.healthdoc.workplan.mvp.presenter;

import android.support.v4.util.ArrayMap;
import android.util.Pair;

import com.zenmeria.base.api.ApiException;
import com.zenmeria.base.api.ApiService;
import com.zenmeria.base.api.Callback;
import com.zenmeria.base.api.IResponse;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.EmptyChecker;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.WorkPlanEntity;
import com.zenmeria.healthdoc.net.HealthDocApi;
import com.zenmeria.healthdoc.workbench.bean.CrowdEntity;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public class WorkPlanListPresenter extends WorkPlanContract.WorkPlanListPresenter<WorkPlanEntity, Void> {
  private UserEntity user;
  private WorkPlanContract.WorkPlanListView workPlanListView;
  private String query;

  public WorkPlanListPresenter(WorkPlanContract.WorkPlanListView view, UserEntity user) {
    super(view);
    this.workPlanListView = view;
    this.user = user;
  }

  @Override
  public void queryPlans(String memberName, String memberId, String status, String crowdId, String startTime,
      String endTime) {
    List<UserEntity.FamilyDocBean.TeamsBean> teams = user.getFamilyDoc().getTeams();
    // Sent as the team id when the doctor's team list is empty.
    String teamId = "-1";
    if (!EmptyChecker.isCollectionEmpty(teams)) {
      // 取第一个team
      teamId = teams.get(0).getTeamId();
    }

    Map<String, String> params = new ArrayMap<>();
    params.put("teamId", teamId);
    params.put("memberName", memberName);
    params.put("memberId", memberId);
    params.put("status", status);
    params.put("categoryId", crowdId);
    params.put("startTime", startTime);
    params.put("endTime", endTime);
    // Only stores the query and makes no request, so new filters take effect on the next
    // requestData call.
    query = JsonUtils.toJson(params);
  }

  @Override public void reload() {
    super.reload();

    Map<String, String> params = new HashMap<>();
    // The filter params are an empty JSON object, so the crowd request carries no criteria and
    // asks for a single page of up to 100 entries.
    params.put("params", new JSONObject().toString());
    params.put("pageSize", "100");

    // 获取人群列表
    RxHelper.subscribe(RxHelper.getService(ApiService.class).selectFilterInitCategories(params), workPlanListView.bindToLifecycle(),
        new Callback<Pair<List<CrowdEntity>, Void>>() {
          @Override public void onStart() {
            super.onStart();
            workPlanListView.showLoadingDialog();
          }

          @Override public void onError(ApiException e) {
            super.onError(e);
            workPlanListView.dismissLoadingDialog();
          }

          @Override public void onSuccess(Pair<List<CrowdEntity>, Void> res) {
            workPlanListView.dismissLoadingDialog();
            // res.first holds the crowd list; the second element is Void and goes unused.
            workPlanListView.showCrowds(res.first);
          }
        });
  }

  @Override
  public Observable<? extends IResponse<Pair<List<WorkPlanEntity>, Void>>> requestData() {
    // Builds a new request on each call from the current query and paging fields, so changed
    // filters or a new page take effect on the next call.
    return RxHelper.getService(HealthDocApi.class).selectFamilyPlans(query, pageNum, pageSize);
  }
}
