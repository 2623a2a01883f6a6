/*
 * Searches family doctor orders by user name for the current doctor, paged by the base list
 * presenter. setQuery rebuilds the JSON filter, and requestData sends it with pageNum and
 * pageSize, so setQuery has to run before the first request.
 */
package com.zenmeria.healthdoc.workbench.presenter;

import android.support.v4.util.ArrayMap;
import android.util.Pair;

import com.zenmeria.base.api.ApiService;
import com.zenmeria.base.api.IResponse;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;
import com.zenmeria.healthdoc.workbench.contract.SearchContract;
import com.zenmeria.healthdoc.workbench.ui.activity.SearchActivity;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class SignAuditSearchPresenter
        extends SearchContract.SearchPresenter<SignAuditInfo, Void> {
    private UserEntity user;
    /**
     * Null until setQuery is called; requestData passes it as it is.
     */
    private String queryParams;
    public SignAuditSearchPresenter(SearchActivity activity,UserEntity user) {
        super(activity);
        this.user =user;
    }

    @Override
    public void setQuery(String query) {
        Map<String, String> param = new ArrayMap<>();
        param.put("docId", user.getFamilyDoc().getDocId());
        // inStatus is always the fixed list "0,1,4", and userName is the query text as given, even
        // when empty.
        param.put("inStatus", "0,1,4");
        param.put("userName", query);
        queryParams = JsonUtils.toJson(param);
    }

    @Override
    public Observable<? extends IResponse<Pair<List<SignAuditInfo>, Void>>> requestData() {
        return RxHelper.getService(ApiService.class)
                .listFamilyDoctorOrders(queryParams, pageNum, pageSize);
    }
}
