/*
 * Drives the consultation detail screen. loadVisitDetail fetches the entity by visitsId and hands
 * it to the view. submitReply posts the reply text and, on success, calls loadVisitDetail again.
 * Both requests are bound to the view's lifecycle and each opens the loading dialog on start and
 * closes it on success or error.
 */
package com.zenmeria.healthdoc.onlinevisits.presenter;

import android.util.Pair;

import com.zenmeria.base.api.ApiException;
import com.zenmeria.base.api.Callback;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.VisitsDetailContract;

import java.util.HashMap;
import java.util.List;

/**
 * Loads one consultation by id and submits the doctor's reply to it, showing a loading dialog
 * around each request.
 */
public class VisitsDetailPresenterImpl implements VisitsDetailContract.VisitsDetailPresenter {

    VisitsDetailContract.View view;
    String docId;
    String visitsId;

    /**
     * Reads docId through user.getFamilyDoc(), so the user must have a family doctor when the
     * presenter is built.
     */
    public VisitsDetailPresenterImpl(VisitsDetailContract.View view, UserEntity user, String visitsId) {
        this.view = view;
        this.visitsId = visitsId;
        docId = user.getFamilyDoc().getDocId();
    }

    @Override
    public void loadVisitDetail() {
        RxHelper.subscribe(
                RxHelper.getApiService().selectComment(visitsId),
                view.bindToLifecycle(), new Callback<Pair<List<Void>, VisitsEntity>>() {
                    @Override
                    public void onSuccess(Pair<List<Void>, VisitsEntity> result) {
                        // Only result.second, the consultation, is used; the list half of the pair
                        // is ignored.
                        view.dismissLoadingDialog();
                        view.showVisits(result.second);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On error the dialog is closed and the exception's message is shown as a
                        // toast; showVisits is not called.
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
    public void submitReply(String reply) {
        // The request body names the consultation, the replying doctor and the text under the keys
        // id, docId and repayContent.
        HashMap<String, String> param = new HashMap<>();
        param.put("id", visitsId);
        param.put("docId", docId);
        param.put("repayContent", reply);
        // Once the reply is stored the consultation is read again, so it shows as answered.
        RxHelper.subscribe(RxHelper.getApiService().repayComment(param),
                view.bindToLifecycle(),
                new Callback<Pair<List<Void>, Void>>() {
                    @Override
                    public void onSuccess(Pair<List<Void>, Void> result) {
                        // loadVisitDetail opens its own loading dialog, so this one is closed
                        // first and the dialog reappears for the reload.
                        view.dismissLoadingDialog();
                        loadVisitDetail();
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
