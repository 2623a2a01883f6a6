/*
 * Builds the page requests for the consultation list. The constructor fixes the doctor filter
 * once, and requestData sends that filter with the inherited pageNum and pageSize for each page.
 */
package com.zenmeria.healthdoc.onlinevisits.presenter;

import android.support.v4.util.ArrayMap;
import android.util.Pair;

import com.zenmeria.base.api.ApiService;
import com.zenmeria.base.api.IResponse;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.OnlineVisitsContract;
import com.zenmeria.healthdoc.onlinevisits.ui.fragment.OnlineVisitsFragment;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Paged list of the consultations addressed to the user's doctor.
 */
public class OnlineVisitsPresenterImpl extends OnlineVisitsContract.OnlineVisitsPresenter {
    /**
     * A JSON object holding only docId. It is built once in the constructor and never changes, so
     * every page uses the same filter.
     */
    private String queryParams;

    public OnlineVisitsPresenterImpl(OnlineVisitsFragment fragment, UserEntity user) {
        super(fragment);
        Map<String, String> param = new ArrayMap<>();
        // Needs user.getFamilyDoc() to be non-null, since getDocId is called on it directly.
        param.put("docId", user.getFamilyDoc().getDocId());
        queryParams = JsonUtils.toJson(param);
    }

    @Override
    public Observable<? extends IResponse<Pair<List<VisitsEntity>, Void>>> requestData() {
        return RxHelper.getService(ApiService.class)
                .selectCommentsWithReDoc(queryParams, pageNum, pageSize);
    }
}
