package com.zenmeria.healthdoc.onlinevisits.presenter;

import android.support.v4.util.ArrayMap;
import android.util.Pair;

import com.zenmeria.base.api.ApiService;
import com.zenmeria.base.api.IResponse;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.base.utils.JsonUtils;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.bean.VisitsEntity;
import com.zenmeria.healthdoc.onlinevisits.contract.SearchVisitsContract;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Searches the consultations of the user's doctor by a keyword (question or patient).
 */
public class SearchVisitsPresenterImpl extends SearchVisitsContract.SearchVisitsPresenter {
    private String docId;
    private String queryParams;

    public SearchVisitsPresenterImpl(ListView<List<VisitsEntity>> listView, UserEntity user) {
        super(listView);
        // Kept because every setKeyword call rebuilds the whole query.
        docId = user.getFamilyDoc().getDocId();
        // Builds the query before the first requestData, so queryParams is never null.
        setKeyword("");
    }

    /**
     * The query is turned into JSON here; requestData reuses it for every page until the next call.
     */
    @Override
    public void setKeyword(String keyword) {
        Map<String, String> param = new ArrayMap<>();
        param.put("docId", docId);
        param.put("keyword", keyword);
        // For example, docId "12" and keyword "cold" give a JSON object with both keys. The key
        // order follows the map.
        queryParams = JsonUtils.toJson(param);
    }

    @Override
    public Observable<? extends IResponse<Pair<List<VisitsEntity>, Void>>> requestData() {
        // Uses whatever query the last setKeyword built.
        return RxHelper.getService(ApiService.class)
                .searchCommentsWithReDoc(queryParams, pageNum, pageSize);
    }
}
