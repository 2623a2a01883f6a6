/*
 * Loads a paged list of rescheduled plan records for the user's first team and sends agree
 * requests for single rows. The constructor reads the doctor id and first team id from the user
 * once. requestData combines the team id with the base class's pageNum and pageSize. agree posts
 * the row id and doctor id as JSON, then reports back through the same activity: loading dialog,
 * toast, and onAgreed.
 */
package com.zenmeria.healthdoc.workbench.presenter;

import android.support.v4.util.ArrayMap;
import android.util.Pair;

import com.zenmeria.base.api.ApiException;
import com.zenmeria.base.api.Callback;
import com.zenmeria.base.api.IResponse;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.EmptyChecker;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.bean.RescheduledInfo;
import com.zenmeria.healthdoc.workbench.contract.PagedListContract;
import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledActivity;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Paged list of plans for the doctor's first team, with agree by id.
 */
public class RescheduleListPresenter
        extends PagedListContract.PagedListPresenter<RescheduledInfo, Void> {

    /**
     * The same activity passed to super, held under the type that has onAgreed.
     */
    PagedListContract.PagedListView pagedListView;
    String docId;
    /**
     * Stays empty when the user has no teams, so the list request then carries an empty team id.
     */
    private String teamId="";


    /**
     * The activity serves as both the list view for the base class and the view that receives
     * agree results.
     */
    public RescheduleListPresenter(RescheduledActivity activity, UserEntity user) {
        super(activity);
        pagedListView = activity;
        docId=user.getFamilyDoc().getDocId();
        List<UserEntity.FamilyDocBean.TeamsBean> teams = user.getFamilyDoc().getTeams();
        // Only the first team in the list is used.
        if (!EmptyChecker.isCollectionEmpty(teams)){
            teamId=teams.get(0).getTeamId();
        }
    }

    @Override
    public Observable<? extends IResponse<Pair<List<RescheduledInfo>, Void>>> requestData() {
        // The base list presenter calls this for each page; pageNum and pageSize are its fields,
        // so paging state lives there.
        return RxHelper.getApiService().selectFamilyPlanByTeam(teamId,pageNum, pageSize);
    }



    @Override
    public void agree(final String id) {
        // The two fields are serialized to one JSON string. This is the same body
        // ReschedulePresenterImpl.submitReschedule sends to updateAgreeModify when no new date is
        // given.
        Map<String, String> param = new ArrayMap<>();
        param.put("id", id);
        param.put("docId", docId);
        RxHelper.subscribe(RxHelper.getApiService()
                        .updateAgreeModify(
                                JsonUtils.toJson(param)
                        ),
                pagedListView.bindToLifecycle(),
                new Callback<Pair<List<Void>, Void>>() {
                    @Override
                    public void onSuccess(Pair<List<Void>, Void> result) {
                        // Success and error both close the dialog that onStart opened, before the
                        // view is told the outcome.
                        pagedListView.dismissLoadingDialog();
                        pagedListView.onAgreed(id);
                    }

                    @Override
                    public void onError(ApiException e) {
                        pagedListView.dismissLoadingDialog();
                        // The base callback's onError runs first, then the exception message is
                        // shown as a toast.
                        super.onError(e);
                        pagedListView.showToast(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        pagedListView.showLoadingDialog();
                    }
                });

    }


}
