/*
 * Drives the work plan detail screen: it loads one plan's detail by the id given at construction,
 * and sends close and finish requests for a plan, reporting each outcome to the view. Every
 * request runs through RxHelper.subscribe bound to the view's lifecycle, and all three callbacks
 * follow one shape: show a loading dialog on start and dismiss it on success or error. On error
 * they pass the exception to the base callback before toasting its message. The doctor's id for
 * close and finish is read from the logged-in user's family doctor record.
 */
package com.zenmeria.healthdoc.workplan.mvp.presenter;

import android.support.v4.util.ArrayMap;
import android.util.Pair;

import com.zenmeria.base.api.ApiException;
import com.zenmeria.base.api.Callback;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.WorkplanDetailEntity;
import com.zenmeria.healthdoc.net.HealthDocApi;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanDetailContract;

import java.util.List;
import java.util.Map;

public class WorkPlanDetailPresenter implements WorkPlanDetailContract.WorkPlanDetailPresenter {
  /**
   * The view receives every result and also supplies the lifecycle each request is bound to.
   */
  private WorkPlanDetailContract.WorkPlanDetailView view;
  /**
   * Fixed at construction: loadDetail always fetches this plan, while closePlan and finishPlan
   * take their own planId.
   */
  private String workPlanId;
  private UserEntity user;

  public WorkPlanDetailPresenter(WorkPlanDetailContract.WorkPlanDetailView view, UserEntity user, String workPlanId) {
    this.view = view;
    this.user = user;
    this.workPlanId = workPlanId;
  }

  @Override public void loadDetail() {
    RxHelper.subscribe(RxHelper.getService(HealthDocApi.class).selectWorkplanDetail(workPlanId), view.bindToLifecycle(),
        new Callback<Pair<List<Void>, WorkplanDetailEntity>>() {
          @Override public void onSuccess(Pair<List<Void>, WorkplanDetailEntity> result) {
            view.dismissLoadingDialog();
            // Only the second element of the result carries the detail. When it is null, the
            // dialog is still dismissed and nothing is shown.
            if (result.second != null) view.showDetail(result.second);
          }

          @Override public void onError(ApiException e) {
            view.dismissLoadingDialog();
            super.onError(e);
            view.showToast(e.getMessage());
          }

          @Override public void onStart() {
            super.onStart();
            view.showLoadingDialog();
          }
        });
  }

  /**
   * Sends planId, teamId, reason and the doctor's id, serialized into one JSON string as the
   * request body.
   */
  @Override public void closePlan(String planId, String teamId, String reason, String execTime) {
    String docId = user.getFamilyDoc().getDocId();
    Map<String, String> param = new ArrayMap<>();
    param.put("id", planId);
    param.put("teamId", teamId);
    param.put("reason", reason);
    param.put("doctorId", docId);

    RxHelper.subscribe(RxHelper.getService(HealthDocApi.class).closePlan(JsonUtils.toJson(param)), 
        view.bindToLifecycle(), new Callback<Pair<List<Void>, Void>>() {
          @Override public void onSuccess(Pair<List<Void>, Void> res) {
            view.dismissLoadingDialog();
            // Action 1 marks the closed state; finishPlan reports 2 instead.
            view.showPlanUpdated(1);
          }

          @Override public void onError(ApiException e) {
            view.dismissLoadingDialog();
            super.onError(e);
            view.showToast(e.getMessage());
          }

          @Override public void onStart() {
            super.onStart();
            view.showLoadingDialog();
          }
        });
  }

  /**
   * Finishes a plan. The closeComment and actComment arguments are never sent; the doctor's id and
   * name come from the logged-in user.
   */
  @Override public void finishPlan(String planId, String teamId, String execTime, String closeComment,
      String actComment) {
    String docId = user.getFamilyDoc().getDocId();
    String docName = user.getFamilyDoc().getName();
    Map<String, String> param = new ArrayMap<>();
    param.put("id", planId);
    param.put("teamId", teamId);
    param.put("execTime", execTime);
    param.put("doctorId", docId);
    param.put("docName", docName);
    // Same JSON-string request shape as closePlan, but with execTime and the doctor's name in
    // place of reason.
    RxHelper.subscribe(RxHelper.getService(HealthDocApi.class).finishPlan(JsonUtils.toJson(param)), view.bindToLifecycle(),
        new Callback<Pair<List<Void>, Void>>() {
          @Override public void onSuccess(Pair<List<Void>, Void> res) {
            view.dismissLoadingDialog();
            view.showPlanUpdated(2);
          }

          @Override public void onError(ApiException e) {
            view.dismissLoadingDialog();
            super.onError(e);
            view.showToast(e.getMessage());
          }

          @Override public void onStart() {
            super.onStart();
            view.showLoadingDialog();
          }
        });
  }
}
