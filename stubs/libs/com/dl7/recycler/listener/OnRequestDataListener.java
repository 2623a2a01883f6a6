// Stand-in for the dl7 RecyclerViewHelper library (no registry serves it): load-more listener,
// called when the end of the list is reached.
package com.dl7.recycler.listener;

public interface OnRequestDataListener {
    void onLoadMore();
}
