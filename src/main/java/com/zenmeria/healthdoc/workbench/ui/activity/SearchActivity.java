/*
 * Drives the sign-audit search screen: typed keywords are trimmed and handed to the search
 * presenter, and results come back through setData for a new search and appendData for each
 * further page. initListeners and initData rely on the adapter and presenter having been injected
 * by initViews. The adapter also receives the keyword. A count label shows how many items are
 * loaded and is hidden whenever the empty or error view is shown. loadData does nothing, so no
 * search runs until text is entered.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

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
import com.zenmeria.base.utils.KeyboardUtils;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.widget.EditTextWithClearBtn;
import com.zenmeria.healthdoc.workbench.bean.SignAuditInfo;
import com.zenmeria.healthdoc.workbench.contract.SearchContract;
import com.zenmeria.healthdoc.workbench.component.SearchComponent;
import com.zenmeria.healthdoc.workbench.di.SearchModule;
import com.zenmeria.healthdoc.workbench.ui.adapter.SignAuditSearchAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 签约审核搜索页面
 */
public class SearchActivity extends BaseActivity<SearchContract.SearchPresenter> implements SearchContract
        .SearchResultView<SignAuditInfo> {

    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.search)
    EditTextWithClearBtn search;
    @BindView(R.id.toobar)
    Toolbar toobar;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @Inject
    SignAuditSearchAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        // Builds the component with this activity as the view given to SearchModule, then injects
        // the adapter and presenter used by every later callback.
        SearchComponent.builder()
                .setAppComponent(getAppComponent())
                .setSearchModule(new SearchModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    protected void initListeners() {
        tvRight.setText("取消");//取消按钮
        search.setEditTextHintValues("输入签约代表");
        search.setEditTextHintColor(getResources().getColor(R.color.text_sub2));
        // 空数据视图中显示的图标
        mEmptyLayout.setMessageDrawables(0, R.mipmap.ic_result_no, 0, 0);
        // The screen starts out showing the error view with a no-results message, which also hides
        // the count label.
        showNetError("无搜索结果", new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
            }
        });

        // Vertical list on the injected adapter; reaching the end asks the presenter for the next
        // page, which ends in appendData, loadMoreEnd or loadMoreError.
        com.dl7.recycler.helper.RecyclerViewHelper.initRecyclerViewV(this, recyclerview, false, adapter, new com.dl7.recycler.listener.OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        adapter.setOnItemClickListener(new com.dl7.recycler.listener.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current data, so the detail page opens for
                // the row as shown, appended pages included.
                SignAuditInfo info = adapter.getData().get(position);
                SignAuditDetailActivity.start(SearchActivity.this, info);
            }
        });
    }

    /**
     * Empty, so nothing is fetched on entry; searches start only from the text and editor
     * listeners below.
     */
    @Override
    protected void loadData(boolean needProgress) {
    }

    @Override
    protected void initData() {
        //搜索框的输入监听
        search.setAfterTextChanged(new EditTextWithClearBtn.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(CharSequence charSequence) {
                //关键字不为空的时候才去搜索服务
                if (charSequence.toString().length() > 0) {
                    adapter.setKeyword(charSequence.toString().trim());
                    presenter.setQuery(charSequence.toString().trim());
                    presenter.refresh(false);
                }
            }
        });

        //按下搜索按钮
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭软键盘
                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                    // Reuses the query last set by the text listener; the search key does not read
                    // the box again.
                    presenter.refresh(false);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.ll_right, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //取消搜索，并关闭页面
            case R.id.ll_right:
            case R.id.tv_right:
                finish();
                break;
        }
    }

    @Override
    public void setData(List<SignAuditInfo> infos) {
        // A new result set replaces the list, and the count reflects just these results.
        adapter.updateItems(infos);
        adapter.loadComplete();
        updateCount(infos);
    }

    @Override
    public void appendData(List<SignAuditInfo> infos) {
        adapter.addItems(infos);
        adapter.loadComplete();
        // The count comes from all adapter data, so appending 10 items to 20 shows 共30个.
        updateCount(adapter.getData());
    }

    private void updateCount(List<SignAuditInfo> infos) {
        tvNum.setVisibility(View.VISIBLE);
        tvNum.setText(String.format("共%s个", infos.size()));
    }

    @Override
    public void loadMoreEnd() {
        adapter.noMoreData();
    }

    @Override
    public void loadMoreError() {
        adapter.loadAbnormal();
    }

    @Override
    public void showEmpty(EmptyLayout.RetryListener listener) {
        super.showEmpty(listener);
        // The count is hidden while there is nothing to count; the next setData shows it again.
        tvNum.setVisibility(View.GONE);
    }

    @Override
    public void showNetError(String content, EmptyLayout.RetryListener listener) {
        super.showNetError(content, listener);
        tvNum.setVisibility(View.GONE);
    }
}
