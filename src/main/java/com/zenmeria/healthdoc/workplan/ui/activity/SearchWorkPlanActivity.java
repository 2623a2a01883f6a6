/*
 * Searches work plans by resident name as the user types or presses the search key, and shows
 * results with matched characters highlighted and a count. Each query passes the trimmed text as
 * the first queryPlans argument, with the other five empty, then calls refresh(false). The
 * presenter returns pages through setData, which replaces the list, and appendData, which appends
 * to it; tvNum shows the size of what the adapter then holds. loadData does nothing, so the list
 * stays empty until the first query. The empty and error overrides hide the count along with the
 * list.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.ActivityStarter;
import com.zenmeria.base.utils.KeyboardUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.WorkPlanEntity;
import com.zenmeria.healthdoc.widget.EditTextWithClearBtn;
import com.zenmeria.healthdoc.workbench.bean.CrowdEntity;
import com.zenmeria.healthdoc.workplan.contract.WorkPlanContract;
import com.zenmeria.healthdoc.workplan.di.component.DaggerSearchWorkPlanComponent;
import com.zenmeria.healthdoc.workplan.di.module.SearchWorkPlanModule;
import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import java.util.List;

import javax.inject.Inject;

public class SearchWorkPlanActivity extends BaseActivity<WorkPlanContract.WorkPlanListPresenter> implements WorkPlanContract.WorkPlanListView {

    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    @BindView(R.id.toobar)
    Toolbar toobar;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.search)
    EditTextWithClearBtn search;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Inject
    WorkPlanAdapter adapter;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        // Fills the @Inject adapter; this has to happen before initListeners and initData use
        // adapter.
        DaggerSearchWorkPlanComponent.builder()
                .appComponent(getAppComponent())
                .searchModule(new SearchWorkPlanModule(this))
                .build().inject(this);
    }

    @Override
    protected void initListeners() {
        tvRight.setText("取消");
        search.setEditTextHintValues("输入居民姓名");
        search.setEditTextHintColor(getResources().getColor(R.color.text_sub2));

        mEmptyLayout.setMessageDrawables(0, R.mipmap.ic_result_no, 0, 0);
        // Starts on the no-results state with a retry that does nothing; through the override
        // below, this also hides tvNum until results arrive.
        showNetError("无搜索结果", new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
            }
        });

        com.dl7.recycler.helper.RecyclerViewHelper.initRecyclerViewV(this, recyclerview, false, adapter, new com.dl7.recycler.listener.OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        adapter.setOnItemClickListener(new com.dl7.recycler.listener.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the detail screen for the tapped row and passes its id under "data_key";
                // position indexes adapter.getData(), so it must match the rows currently shown.
                ActivityStarter.startActivityWithExtra(SearchWorkPlanActivity.this, WorkPlanDetailActivity.class, "data_key", adapter.getData().get(position).id);
            }
        });
    }

    @Override
    protected void initData() {

        search.setAfterTextChanged(new EditTextWithClearBtn.OnAfterTextChangedListener() {
            @Override
            public void onAfterTextChanged(CharSequence s) {
                // The untrimmed length is tested, so clearing the box sends no query and keeps the
                // previous results and keyword. Whitespace-only text such as "  " passes the test
                // and queries with an empty keyword.
                if (s.toString().length() > 0) {
                    // The keyword is set before the query so that rows bound from the new results
                    // are highlighted with it.
                    adapter.setKeyword(s.toString().trim());
                    presenter.queryPlans(s.toString().trim(),"", "", "", "", "");
                    presenter.refresh(false);
                }
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action, and any other action returns false so
                // the editor handles it normally. This path does not update the adapter's keyword,
                // so highlighting follows the last typed text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    KeyboardUtils.hideSoftInput(SearchWorkPlanActivity.this);
                    // The search key queries the text shown, even before any text change.
                    presenter.queryPlans(v.getText().toString().trim(),"", "", "", "", "");
                    presenter.refresh(false);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setData(List<WorkPlanEntity> data) {
        addItems(data);
    }

    @Override
    public void appendData(List<WorkPlanEntity> data) {
        setItems(data);
    }

    /**
     * Left empty: results come only from the two text listeners, not from this hook.
     */
    @Override
    protected void loadData(boolean showLoading) {

    }


    /**
     * Both the cancel area and its label close the screen.
     */
    @OnClick({R.id.ll_right, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
            case R.id.tv_right:
                finish();
                break;
        }
    }

    /**
     * Replaces the rows with list and counts only list, since it is now the whole content.
     */
    public void addItems(List<WorkPlanEntity> list) {
        adapter.updateItems(list);
        adapter.loadComplete();
        showCount(list);
    }

    /**
     * Counts adapter.getData() rather than list, so appending a page of 10 to 20 shown rows makes
     * the label read 共30个.
     */
    public void setItems(List<WorkPlanEntity> list) {
        adapter.addItems(list);
        adapter.loadComplete();
        showCount(adapter.getData());
    }

    @Override
    public void showCrowds(List<CrowdEntity> crowdEntities) {

    }

    private void showCount(List<WorkPlanEntity> list) {
        tvNum.setVisibility(View.VISIBLE);
        tvNum.setText(String.format("共%s个", list.size()));
    }

    @Override
    public void loadMoreEnd() {
        adapter.noMoreData();
    }

    @Override
    public void loadMoreError() {
        adapter.loadAbnormal();
    }

    /**
     * Hides the count whenever the base class shows the empty state, so an old total never sits
     * over it.
     */
    @Override
    public void showEmpty(EmptyLayout.RetryListener tryListener) {
        super.showEmpty(tryListener);
        tvNum.setVisibility(View.GONE);
    }

    @Override
    public void showNetError(String tips, EmptyLayout.RetryListener tryListener) {
        super.showNetError(tips, tryListener);
        tvNum.setVisibility(View.GONE);
    }

}
