/*
 * Loads sign chart entries for the user's organisation and first team over date windows counted
 * back from today. loadRecent fetches the five days ending yesterday. refresh fetches the 21 days
 * ending today and sets page to 2 when data comes back. Each loadMore then fetches the next older
 * 20-day window and advances page only when entries arrive. All three send the same hand-built
 * JSON filter, with dates formatted as yyyy-MM-dd.
 */
package com.zenmeria.healthdoc.workbench.presenter;

import android.util.Pair;

import com.zenmeria.base.api.ApiException;
import com.zenmeria.base.api.Callback;
import com.zenmeria.base.api.RxHelper;
import com.zenmeria.base.utils.DateUtils;
import com.zenmeria.base.utils.EmptyChecker;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.bean.SignChartEntiy;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.net.HealthDocApi;
import com.zenmeria.healthdoc.workbench.contract.SignChartContract;

import java.util.List;

public class SignChartPresenterImpl implements SignChartContract.Presenter {

    private SignChartContract.SignChartView view;
    /**
     * Selects the next older 20-day window for loadMore; it stays 1 until a refresh returns data.
     */
    private int page = 1;
    /**
     * Empty when the user has no teams; it is still sent in the filter as an empty string.
     */
    private String teamId;
    private final String orgId;

    private UserEntity user;

    public SignChartPresenterImpl(SignChartContract.SignChartView view, UserEntity user) {
        this.view = view;
        this.user = user;
        teamId="";

        if (!EmptyChecker.isCollectionEmpty(user.getFamilyDoc().getTeams())){
            teamId = user.getFamilyDoc().getTeams().get(0).getTeamId();
        }
        orgId = user.getFamilyDoc().getOrgId();
    }

    @Override
    public void loadRecent() {

        // Offsets -5 to -1 give the five days ending yesterday, asked for as page "1" with size
        // "5"; page is not touched.
        String endDate = DateUtils.formatDate(DateUtils.addDays(-1), "yyyy-MM-dd");
        String startDate = DateUtils.formatDate(DateUtils.addDays(-5), "yyyy-MM-dd");
        RxHelper.subscribe(
                RxHelper.getService(HealthDocApi.class)
                        .countOrgTeamMembers(
                                String.format("{\"orgId\": \"%s\"," +
                                        "\"teamId\": \"%s\"," +
                                        "\"startDate\": \"%s\"," +
                                        "\"endDate\": \"%s\"}",
                                        orgId,
                                        teamId,
                                        startDate,
                                        endDate),
                                "1", "5"),
                view.bindToLifecycle(),
                new Callback<Pair<List<SignChartEntiy>, Void>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Loading is hidden before the error message is toasted.
                        view.hideLoading();
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Pair<List<SignChartEntiy>, Void> result) {
                        view.hideLoading();
                        view.setData(result.first);
                    }
                });

    }

    @Override
    public void refresh(boolean reset) {

        // The request below always asks for the latest 21 days, so their first server page.
        if (reset) {
            // Without reset, page keeps its value while the request runs; any non-empty response
            // sets it to 2 either way.
            page = 1;
        }
        // Offsets -20 through 0 span 21 days, ending today.
        String endDate = DateUtils.formatDate(DateUtils.addDays(0), "yyyy-MM-dd");
        String startDate = DateUtils.formatDate(DateUtils.addDays(-20), "yyyy-MM-dd");
        RxHelper.subscribe(RxHelper.getService(HealthDocApi.class)
                        .countOrgTeamMembers(
                                String.format("{\"orgId\": \"%s\"," +
                                                "\"teamId\": \"%s\"," +
                                                "\"startDate\": \"%s\"," +
                                                "\"endDate\": \"%s\"}",
                                        orgId,
                                        teamId,
                                        startDate,
                                        endDate),
                        "1", "20"),
                view.bindToLifecycle(),
                new Callback<Pair<List<SignChartEntiy>, Void>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The error layout's retry repeats refresh with the same reset flag.
                        view.showError(e.getMessage(), new EmptyLayout.RetryListener() {
                            @Override
                            public void onRetry() {
                                refresh(reset);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Pair<List<SignChartEntiy>, Void> result) {
                        view.hideLoading();

                        // An empty result shows the empty layout with the same retry and leaves
                        // page unchanged.
                        if (EmptyChecker.isCollectionEmpty(result.first)) {
                            view.showEmpty(new EmptyLayout.RetryListener() {
                                @Override
                                public void onRetry() {
                                    refresh(reset);
                                }
                            });
                        } else {
                            // page is only set after data arrives. After a load it is 2, so
                            // loadMore starts from the window just older than the one shown.
                            page = 2;
                            view.setData(result.first);
                        }
                    }
                });
    }

    @Override
    public void loadMore() {

        //加载已加载范围之前的20天
        String endDate = DateUtils.formatDate(DateUtils.addDays(-20 * page + 20 - 1), "yyyy-MM-dd");
        // With page 2 the end offset is -40+20-1 = -21 and the start is -40, the 20 days just
        // before refresh's -20 to 0; page 3 gives -60 to -41. If refresh has not yet returned
        // data, page 1 gives -20 to -1.
        String startDate = DateUtils.formatDate(DateUtils.addDays(-20 * page), "yyyy-MM-dd");
        RxHelper.subscribe(RxHelper.getService(HealthDocApi.class)
                        .countOrgTeamMembers(
                                String.format("{\"orgId\": \"%s\"," +
                                                "\"teamId\": \"%s\"," +
                                                "\"startDate\": \"%s\"," +
                                                "\"endDate\": \"%s\"}",
                                        orgId,
                                        teamId,
                                        startDate,
                                        endDate),
                                "1", "20"),
                view.bindToLifecycle(), new Callback<Pair<List<SignChartEntiy>, Void>>() {
                    // No loading view is shown for loadMore.
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // page is unchanged on error, so the next loadMore asks for the same
                        // window.
                        view.loadMoreError();
                    }

                    @Override
                    public void onSuccess(Pair<List<SignChartEntiy>, Void> result) {

                        // An empty window calls loadMoreEnd and leaves page as it was.
                        if (!EmptyChecker.isCollectionEmpty(result.first)) {
                            page++;
                            view.appendData(result.first);
                        } else {
                            view.loadMoreEnd();
                        }
                    }
                });
    }
}
