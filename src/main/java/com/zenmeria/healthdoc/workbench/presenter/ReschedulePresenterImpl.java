/*
 * Loads one rescheduled plan by id and submits a change to it. Each call opens the view's loading
 * dialog in onStart. On success it closes the dialog and passes the plan to showReschedule or
 * reports the id to onModified. On error it closes the dialog and shows the error message as a
 * toast. The doctor id and the first team id are read from the user once, in the constructor.
 */
package com.zenmeria.healthdoc.workbench.presenter;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Pair;

import com.zenmeria.base.api.ApiException;
import com.zenmeria.base.api.Callback;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.EmptyChecker;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;
import com.zenmeria.healthdoc.workbench.contract.RescheduleContract;

import java.util.List;
import java.util.Map;

public class ReschedulePresenterImpl implements RescheduleContract.Presenter {

     RescheduleContract.RescheduleView view;
     String docId;
    private String teamId="";

    public ReschedulePresenterImpl(RescheduleContract.RescheduleView view, UserEntity user) {
        this.view = view;
        docId=user.getFamilyDoc().getDocId();
        List<UserEntity.FamilyDocBean.TeamsBean> teams = user.getFamilyDoc().getTeams();
        if (!EmptyChecker.isCollectionEmpty(teams)){
            // With no teams, teamId keeps its empty default.
            teamId=teams.get(0).getTeamId();
        }
    }


    @Override
    public void submitReschedule(final String id, String newDate) {
        // Fields go into a map that is sent as a JSON string. modifyDate is only included when
        // newDate is non-empty.
        Map<String, String> param = new ArrayMap<>();
        param.put("id", id);
        param.put("docId", docId);
        if (!TextUtils.isEmpty(newDate)){
            param.put("modifyDate", newDate);
        }
        // Goes to updateAgreeModify, the endpoint RescheduleListPresenter.agree also uses, so
        // without a date the body matches the one agree sends.
        RxHelper.subscribe(RxHelper.getApiService()
                        .updateAgreeModify(
                                JsonUtils.toJson(param)
                        ),
                view.bindToLifecycle(),
                new Callback<Pair<List<Void>, Void>>() {
                    @Override
                    public void onSuccess(Pair<List<Void>, Void> result) {
                        view.dismissLoadingDialog();
                        // id is final so the callback can hand it back to the view.
                        view.onModified(id);
                    }

                    @Override
                    public void onError(ApiException e) {
                        view.dismissLoadingDialog();
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoadingDialog();
                    }
                });
    }

    @Override
    public void loadReschedule(String id) {
        RxHelper.subscribe(
                RxHelper.getApiService().selectFamilyPlan(id),
                view.bindToLifecycle(), new Callback<Pair<List<Void>, RescheduledInfo>>() {
                    @Override
                    public void onSuccess(Pair<List<Void>, RescheduledInfo> result) {
                        view.dismissLoadingDialog();
                        // The plan arrives in the pair's second slot; the first slot is typed as a
                        // list of Void.
                        view.showReschedule(result.second);
                    }

                    @Override
                    public void onError(ApiException e) {
                        view.dismissLoadingDialog();
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoadingDialog();
                    }
                });
    }

}
