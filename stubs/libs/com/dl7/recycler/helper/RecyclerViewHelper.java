// Stand-in for the dl7 RecyclerViewHelper library (no registry serves it): sets up a RecyclerView.
package com.dl7.recycler.helper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerViewHelper {

    /** Vertical list with the adapter, and a divider between rows when divided is set. */
    public static void initRecyclerViewV(Context context, RecyclerView recyclerView, boolean divided, com.dl7.recycler.adapter.BaseQuickAdapter<?> adapter) {
        initRecyclerViewV(context, recyclerView, divided, adapter, null);
    }

    /** As above; a non-null listener is called whenever the end of the list is reached. */
    public static void initRecyclerViewV(Context context, RecyclerView recyclerView, boolean divided,
                                         com.dl7.recycler.adapter.BaseQuickAdapter<?> adapter,
                                         com.dl7.recycler.listener.OnRequestDataListener listener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        if (divided) {
            recyclerView.addItemDecoration(new com.dl7.recycler.divider.DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }
        recyclerView.setAdapter(adapter);
        adapter.setRequestDataListener(listener);
    }
}
