package com.zenmeria.base.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.zenmeria.base.ui.ListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.healthdoc.R;

import java.util.List;

/**
 * Paged list screen: a toolbar over a list that asks the presenter for the next page at its end.
 */
public abstract class BaseLoadMoreActivity<T extends ListPresenter, M> extends BaseActivity<T>
    implements ListView<List<M>> {
  /**
   * Required, unlike the base views: the layout must contain recyclerview and toolbar.
   */
  @BindView(R.id.recyclerview)
  protected RecyclerView recyclerview;
  @BindView(R.id.toolbar)
  protected Toolbar toolbar;

  /**
   * Injected by BaseLoadMoreActivityMembersInjector in initViews, before initListeners uses it.
   */
  protected com.dl7.recycler.adapter.BaseQuickAdapter<M> adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_base_load_more;
  }

  @Override
  protected void initListeners() {
    // Scrolling to the end calls presenter.loadMore().
    com.dl7.recycler.helper.RecyclerViewHelper.initRecyclerViewV(this, recyclerview, false, adapter, new com.dl7.recycler.listener.OnRequestDataListener() {
      @Override
      public void onLoadMore() {
        // The presenter's pageNum decides the page, so this asks for the page after the last one
        // that had data.
        presenter.loadMore();
      }
    });
  }

  @Override
  protected void initData() {}

  @Override
  protected void loadData(boolean pullToRefresh) {
    // Both the first load and pull-to-refresh start again from page 1 through the presenter.
    presenter.refresh(pullToRefresh);
  }

  protected void setupToolbar(boolean isBack, String title) {
    setupToolbar(toolbar, isBack, title);
  }

  @Override
  public void setData(List<M> data) {
    // Replaces the list; c() lets the footer ask for the next page again.
    adapter.updateItems(data);
    adapter.loadComplete();
  }

  @Override
  public void appendData(List<M> data) {
    // Appends the page to the list.
    adapter.addItems(data);
    adapter.loadComplete();
  }

  @Override
  public void loadMoreEnd() {
    adapter.noMoreData();
  }

  @Override
  public void loadMoreError() {
    adapter.loadAbnormal();
  }
}
