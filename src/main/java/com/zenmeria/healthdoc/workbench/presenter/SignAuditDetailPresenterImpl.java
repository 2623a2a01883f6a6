/*
 * Drives the sign-audit detail screen. It fetches one order's detail and the objection reasons for
 * an organisation, submits an agree or refuse decision, loads the crowd categories a member can
 * take with those already chosen, and saves a crowd choice. Most calls put their fields in a JSON
 * object and send its string as the only "params" entry of a form map. They show the activity's
 * loading view on subscribe and hide it on completion or error. loadCrowdOptions instead zips two
 * requests and uses the loading dialog.
 */
package com.zenmeria.healthdoc.workbench.presenter;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.zenmeria.base.api.ApiException;
import com.zenmeria.base.api.BaseResult;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.EmptyChecker;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.base.utils.LogUtils;
import com.zenmeria.healthdoc.workbench.bean.CrowdEntity;
import com.zenmeria.healthdoc.workbench.bean.ObjectionEntity;
import com.zenmeria.healthdoc.workbench.bean.SignAuditDetailEntity;
import com.zenmeria.healthdoc.workbench.contract.SignAuditDetailContract;
import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditDetailActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;
import rx.functions.Action0;
import rx.functions.Func1;

public class SignAuditDetailPresenterImpl implements SignAuditDetailContract.Presenter {

    /**
     * Typed as the activity, so showDetail, showObjectionDialog, onSubmitSuccess and the Toast
     * context come from it directly.
     */
    private SignAuditDetailActivity view;

    public SignAuditDetailPresenterImpl(SignAuditDetailActivity view) {
        this.view = view;
    }

    @Override
    public void loadDetail(String id, String docId) {
        // The JSON string of id and doctor id becomes the single "params" value.
        Map<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("docId", docId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("params", object.toString());
        RxHelper.getSignAuditDetail(map)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new Subscriber<BaseResult<String, SignAuditDetailEntity>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // A failed request only hides the loading view; no message is shown.
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<String, SignAuditDetailEntity> result) {
                        handleDetail(result);
                    }

                    // result.obj must be non-null. Its prodName is logged, then it goes to
                    // showDetail and its signMembers to showSignMembers.
                    public void handleDetail(BaseResult<String, SignAuditDetailEntity> result) {
                        LogUtils.log("stringSignAuditDetailEntityBaseResult---" + result.obj.prodName);
                        view.showDetail(result.obj);
                        view.showSignMembers(result.obj.signMembers);
                    }
                });
    }

    @Override
    public void loadObjections(String orgId) {
        Map<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("orgId", orgId);
            // Only the org id varies; status is always sent as the string "1".
            object.put("status", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("params", object.toString());
        RxHelper.getObjectionDetail(map)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .flatMap(new Func1<BaseResult<ObjectionEntity, Void>, Observable<List<ObjectionEntity>>>() {
                    @Override
                    public Observable<List<ObjectionEntity>> call(BaseResult<ObjectionEntity, Void> result) {
                        return extractObjections(result);
                    }

                    public Observable<List<ObjectionEntity>> extractObjections(
                            BaseResult<ObjectionEntity, Void> result) {
                        return Observable.just(result.data);
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new Subscriber<List<ObjectionEntity>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();

                    }

                    @Override
                    public void onNext(List<ObjectionEntity> objectionEntities) {
                        handleObjections(objectionEntities);
                    }

                    public void handleObjections(List<ObjectionEntity> list) {
                        // Each emitted list opens the objection dialog, even when it is empty.
                        view.showObjectionDialog(list);
                    }
                });
    }

    @Override
    public void submitAgreement(String id, String docId, int status, String reasonId) {
        // A reason id is required only for status 4; without one a toast asks for a refusal reason
        // and the method returns before any request.
        if (4 == status) {
            if (TextUtils.isEmpty(reasonId)) {
                view.showToast("请选择拒绝签约理由");
                return;
            }

        }
        Map<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("docId", docId);
            // status is put as an int, so it is a number in the JSON, not a string.
            object.put("status", status);
            // For other statuses a reasonId is still sent whenever one is given.
            if (!TextUtils.isEmpty(reasonId)) {
                object.put("reasonId", reasonId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("params", object.toString());
        LogUtils.log("submitAgree---" + map.toString());
        RxHelper.submitObjection(map)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new Subscriber<BaseResult<Void, Void>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<Void, Void> result) {
                        handleResult(result);
                    }

                    // Transport failures only reach onError, which hides loading. Here the
                    // business code is checked: SUCCEED calls onSubmitSuccess, and anything else
                    // toasts the server message, using the activity as context.
                    public void handleResult(BaseResult<Void, Void> result) {
                        if (result.code == BaseResult.SUCCEED) {
                            view.onSubmitSuccess();
                        } else {
                            Toast.makeText(view, result.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    public void loadCrowdOptions(final SignAuditDetailEntity.SignMembersInfo member, final int index) {

        // The category list request wraps the member's idCard as a JSON "params" entry and asks
        // for a page size of 100.
        Map<String, String> countCategoryMap = new ArrayMap<>();
        Map<String, String> countCategoryParam = new ArrayMap<>();
        countCategoryParam.put("idCard", member.idCard);
        countCategoryMap.put("params", JsonUtils.toJson(countCategoryParam));
        countCategoryMap.put("pageSize", "100");

        // The member's already chosen categories are queried by the member sign id, sent as a JSON
        // string.
        Map<String, String> msCategoryParam = new ArrayMap<>();
        msCategoryParam.put("memberSignId", member.id);

        // zip waits for both responses and pairs them, so the dialog opens only after both arrive;
        // an error in either ends the stream.
        Observable.zip(
                RxHelper.getApiService()
                        .selectFilterInitCategories(countCategoryMap),
                RxHelper.getApiService()
                    .selectMemberCategories(
                            JsonUtils.toJson(msCategoryParam)
                    ),
                new Func2<BaseResult<CrowdEntity, Void>, BaseResult<Map<String, String>, Void>, Pair<List<CrowdEntity>, Set<Integer>>>() {
                    @Override
                    public Pair<List<CrowdEntity>, Set<Integer>> call(
                            BaseResult<CrowdEntity, Void> countCategoryResult,
                            BaseResult<Map<String, String>, Void> msCategoryResult) {
                        // Either failed response, or an empty category list, becomes an
                        // ApiException that ends up as a toast in onError; the empty case uses a
                        // fixed message.
                        if (!countCategoryResult.isOk()) {
                            throw new ApiException(0, countCategoryResult.getMsg(),
                                    countCategoryResult.getMsg());
                        }
                        if (!msCategoryResult.isOk()) {
                            throw new ApiException(0, msCategoryResult.getMsg(),
                                    msCategoryResult.getMsg());
                        }
                        if (EmptyChecker.isCollectionEmpty(countCategoryResult.data)) {
                            throw new ApiException(0, "没有可选人群", "没有可选人群");
                        }
                        // Holds positions in the category list, not ids; the set drops duplicates.
                        // Example: categories with ids a, b, c and chosen dicIds c and a give {2,
                        // 0}.
                        Set<Integer> checkeds = new HashSet<>();

                        if (!EmptyChecker.isCollectionEmpty(msCategoryResult.data)) {
                            for (int i = 0; i < msCategoryResult.data.size(); i++) {
                                Map<String, String> found = msCategoryResult.data.get(i);
                                for (int j = 0; j < countCategoryResult.data.size(); j++) {
                                    // A chosen entry whose "dicId" matches no category id adds
                                    // nothing.
                                    if (countCategoryResult.data.get(j).id.equals(found.get("dicId"))) {
                                        checkeds.add(j);
                                    }
                                }
                            }
                        }
                        return Pair.create(countCategoryResult.data, checkeds);
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends Pair<List<CrowdEntity>, Set<Integer>>>>() {
            @Override
            public Observable<? extends Pair<List<CrowdEntity>, Set<Integer>>> call(
                    Throwable throwable) {
                return handleError(throwable);
            }

            public Observable<? extends Pair<List<CrowdEntity>, Set<Integer>>> handleError(Throwable e) {
                com.orhanobut.logger.Logger.d("CrowdEntity onErrorResumeNext");
                return Observable.error(ApiException.handleException(e));
            }
        })
        .compose(view.bindToLifecycle())
        .compose(RxHelper.applySchedulers())
        .subscribe(new Subscriber<Pair<List<CrowdEntity>, Set<Integer>>>() {
            @Override
            public void onCompleted() {
                view.dismissLoadingDialog();

            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoadingDialog();
                view.showToast(ApiException.handleException(e).getMessage());

            }

            @Override
            public void onNext(Pair<List<CrowdEntity>, Set<Integer>> pair) {
                handleCrowd(pair);
            }

            // member and index are taken from the call and handed back unchanged with the
            // categories and checked positions.
            public void handleCrowd(Pair<List<CrowdEntity>, Set<Integer>> crowdsAndCheckedPositions) {
                view.dismissLoadingDialog();
                view.showCrowdDialog(member, crowdsAndCheckedPositions.first, crowdsAndCheckedPositions.second, index);
            }

            // Runs on subscribe, before either request, to open the loading dialog.
            @Override
            public void onStart() {
                super.onStart();
                view.showLoadingDialog();
            }
        });
    }

    @Override
    public void submitCrowd(String signId, String memberId, String memberSignId, String sysDicIds) {
        // The selected category ids arrive as one sysDicIds string and are sent unchanged with the
        // sign, member and member-sign ids.
        Map<String, String> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("signId", signId);
            object.put("memberId", memberId);
            object.put("memberSignId", memberSignId);
            object.put("sysDicIds", sysDicIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("params", object.toString());
        LogUtils.log("crowd---",map.toString());
        RxHelper.submitSignAudit(map)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new Subscriber<BaseResult<Void, Void>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(BaseResult<Void, Void> result) {
                        handleResult(result);
                    }

                    // On a SUCCEED code the activity reloads through loadData(false); otherwise
                    // the server message is toasted.
                    public void handleResult(BaseResult<Void, Void> result) {
                        if (result.code == BaseResult.SUCCEED) {
                            view.loadData(false);
                        } else {
                            view.showToast(result.message);
                        }
                    }
                });

    }

    /**
     * The list-presenter hooks do nothing here; data comes from the load methods above.
     */
    @Override
    public void refresh(boolean reset) {

    }

    @Override
    public void loadMore() {

    }


}
