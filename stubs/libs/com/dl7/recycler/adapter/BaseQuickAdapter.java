// Stand-in for the dl7 RecyclerViewHelper library (no registry serves it): list adapter over a list of
// items, with an optional header view and a load-more footer row.
package com.dl7.recycler.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    private static final int LOAD_MORE = 0;
    private static final int NO_MORE = 1;
    private static final int LOAD_ERROR = 2;

    protected Context mContext;
    /** Item click listener, also for clicks on child views that the subclass routes to it. */
    protected com.dl7.recycler.listener.OnRecyclerViewItemClickListener mOnItemClickListener;

    private final List<T> data = new ArrayList<>();
    private View headerView;
    private com.dl7.recycler.listener.OnRequestDataListener requestDataListener;
    private int loadState = LOAD_MORE;
    /** Set while a load-more request runs, so the footer asks only once until loadComplete() is called. */
    private boolean requesting;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(Context context) {
        this.mContext = context;
    }

    public BaseQuickAdapter(Context context, List<T> items) {
        this(context);
        if (items != null) {
            data.addAll(items);
        }
    }

    /** Layout resource of one row. */
    protected abstract int attachLayoutRes();

    /** Fills the row of the given item. */
    protected abstract void convert(BaseViewHolder holder, T item);

    public void setOnItemClickListener(com.dl7.recycler.listener.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /** A non-null listener shows the footer row and is called when the footer comes into view. */
    public void setRequestDataListener(com.dl7.recycler.listener.OnRequestDataListener listener) {
        this.requestDataListener = listener;
        notifyDataSetChanged();
    }

    /** Replaces the items. */
    public void updateItems(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        requesting = false;
        loadState = LOAD_MORE;
        notifyDataSetChanged();
    }

    /** Appends the items. */
    public void addItems(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Removes the item (found by equals). */
    public void removeItem(T item) {
        if (data.remove(item)) {
            notifyDataSetChanged();
        }
    }

    /** Shows the view above the items. */
    public void addHeaderView(View header) {
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        this.headerView = header;
        notifyDataSetChanged();
    }

    /** Load-more request finished: the footer may ask for the next page again. */
    public void loadComplete() {
        requesting = false;
        loadState = LOAD_MORE;
        notifyFooter();
    }

    /** No more data: the footer shows the end of the list. */
    public void noMoreData() {
        requesting = false;
        loadState = NO_MORE;
        notifyFooter();
    }

    /** Load-more failed: the footer shows an error and retries when tapped. */
    public void loadAbnormal() {
        requesting = false;
        loadState = LOAD_ERROR;
        notifyFooter();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The items themselves (not a copy). */
    public List<T> getData() {
        return data;
    }

    /** Removes all items. */
    public void cleanItems() {
        data.clear();
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    private boolean hasFooter() {
        return requestDataListener != null && !data.isEmpty();
    }

    private void notifyFooter() {
        if (hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position >= headerCount() + data.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new BaseViewHolder(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadState == LOAD_ERROR) {
                        loadComplete();
                    }
                }
            });
            return new BaseViewHolder(footer);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(attachLayoutRes(), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headerCount();
                if (mOnItemClickListener != null && position >= 0 && position < data.size()) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            convert(holder, data.get(position - headerCount()));
        } else if (type == TYPE_FOOTER) {
            bindFooter((TextView) holder.itemView);
        }
    }

    private void bindFooter(TextView footer) {
        if (loadState == NO_MORE) {
            footer.setText("没有更多了");
        } else if (loadState == LOAD_ERROR) {
            footer.setText("加载失败，点击重试");
        } else {
            footer.setText("正在加载…");
            if (!requesting) {
                requesting = true;
                // Asked after the layout pass, so the listener may change the adapter.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requestDataListener != null) {
                            requestDataListener.onLoadMore();
                        }
                    }
                });
            }
        }
    }
}
