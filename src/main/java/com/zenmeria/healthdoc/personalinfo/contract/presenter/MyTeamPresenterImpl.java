/*
 * Loads a team's member list and drives the team screen through its loading, empty, error and
 * content states. loadMyTeam sends one JSON string under the "params" key and passes the request,
 * activity.bindToLifecycle() and a Callback to RxHelper.subscribe. In that Callback, onStart shows
 * loading, onSuccess hides it and shows either the members or an empty view, and onError hides it
 * and shows a network error. Both the empty view and the error view retry by calling loadMyTeam
 * again with the same team id.
 */
package com.zenmeria.healthdoc.personalinfo.contract.presenter;

import android.util.Pair;

import com.zenmeria.base.api.ApiException;
import com.zenmeria.base.api.Callback;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.EmptyChecker;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.bean.MyTeamEntity;
import com.zenmeria.healthdoc.personalinfo.contract.MyTeamContract;
import com.zenmeria.healthdoc.personalinfo.ui.MyTeamActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的签约团队的代理的实现类
 */

public class MyTeamPresenterImpl implements MyTeamContract.MyTeamPresenter {
    private MyTeamActivity activity;

    public MyTeamPresenterImpl(MyTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMyTeam(final String teamId) {
        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Carries the team id and a fixed status "1"; a JSONException is only printed and the
            // partial object is still sent.
            jsonObject.put("teamId", teamId);
            jsonObject.put("status", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("params", jsonObject.toString());
        RxHelper.subscribe(RxHelper.getApiService().selectTeamMembers(params), activity.bindToLifecycle(), new Callback<Pair<List<MyTeamEntity>, Void>>() {
            @Override
            public void onSuccess(Pair<List<MyTeamEntity>, Void> listVoidPair) {
                activity.hideLoading();
                // A null pair and an empty first list are handled alike; the second element of the
                // pair is never read.
                if (listVoidPair == null || EmptyChecker.isCollectionEmpty(listVoidPair.first)) {
                    activity.showEmpty(new EmptyLayout.RetryListener() {
                        @Override
                        public void onRetry() {
                            loadMyTeam(teamId);
                        }
                    });
                    return;
                }
                activity.showTeams(listVoidPair.first);
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                activity.hideLoading();
                activity.showNetError(e.getMessage(), new EmptyLayout.RetryListener() {
                    @Override
                    public void onRetry() {
                        loadMyTeam(teamId);
                    }
                });
            }

            @Override
            public void onStart() {
                super.onStart();
                activity.showLoading();
            }
        });

    }

}
