/*
 * Supplies pages of family doctor orders for a sign-audit list fragment, filtered by the doctor id
 * and a status fixed at construction. The filter is built once into a JSON string. requestData
 * sends it with the base class's current pageNum and pageSize each time a page is needed.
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
import com.zenmeria.healthdoc.workbench.contract.SignAuditListContract;
import com.zenmeria.healthdoc.workbench.ui.fragment.SignAuditFragment;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class SignAuditFragmentPresenter
        extends SignAuditListContract.SignAuditListPresenter<SignAuditInfo, Void> {
    /**
     * Built once in the constructor, so a presenter serves a single status; another status needs
     * another presenter.
     */
    private String queryParams;

    public SignAuditFragmentPresenter(SignAuditFragment fragment, UserEntity user, String status) {
        super(fragment);
        Map<String, String> param = new ArrayMap<>();
        param.put("docId", user.getFamilyDoc().getDocId());
        param.put("status", status);
        queryParams = JsonUtils.toJson(param);
    }

    @Override
    public Observable<? extends IResponse<Pair<List<SignAuditInfo>, Void>>> requestData() {
        // Logs the filter string before each page request.
        com.orhanobut.logger.Logger.d("getObservable=%s", queryParams);
        return RxHelper.getService(ApiService.class)
                .listFamilyDoctorOrders(queryParams, pageNum, pageSize);
    }

}
