/*
 * List fragment that connects a presenter to a quick adapter. Refresh and load-more requests go to
 * the presenter; setData replaces the items and appendData adds a page, and both mark loading
 * complete. loadMoreEnd and loadMoreError set the adapter's end or failure state.
 */
package com.zenmeria.base.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenmeria.base.ui.ListPresenter;
import com.zenmeria.base.ui.ListView;
import com.zenmeria.healthdoc.R;

import java.util.List;

public abstract class BaseLoadMoreFragment<T extends ListPresenter, M> extends BaseFragment<T>
    implements ListView<List<M>> {
  @BindView(R.id.recyclerview)
  protected RecyclerView recyclerview;

  /**
   * Read by initRecyclerView, which onCreateView calls after initViews, so a subclass must assign
   * it by then.
   */
  protected com.dl7.recycler.adapter.BaseQuickAdapter<M> adapter;

  @Override
  public void initData() {}

  @Override
  public void setData(List<M> data) {
    adapter.updateItems(data);
    adapter.loadComplete();
  }

  @Override
  public void appendData(List<M> data) {
    adapter.addItems(data);
    adapter.loadComplete();
  }

  @Override
  public void initRecyclerView() {
    com.dl7.recycler.helper.RecyclerViewHelper.initRecyclerViewV(getActivity(), recyclerview, false, adapter, new com.dl7.recycler.listener.OnRequestDataListener() {
      @Override
      public void onLoadMore() {
        // Scrolling to the end asks the presenter for the next page, whose results are expected to
        // come back through appendData.
        presenter.loadMore();
      }
    });
  }

  @Override
  protected void refresh(boolean pullToRefresh) {
    presenter.refresh(pullToRefresh);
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
