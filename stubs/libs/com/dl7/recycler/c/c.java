// Stand-in for the dl7 RecyclerViewHelper library (no registry serves it): sets up a RecyclerView.
package com.dl7.recycler.c;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class c {

    /** Vertical list with the adapter, and a divider between rows when divided is set. */
    public static void a(Context context, RecyclerView recyclerView, boolean divided, com.dl7.recycler.a.a<?> adapter) {
        a(context, recyclerView, divided, adapter, null);
    }

    /** As above; a non-null listener is called whenever the end of the list is reached. */
    public static void a(Context context, RecyclerView recyclerView, boolean divided, com.dl7.recycler.a.a<?> adapter,
                         com.dl7.recycler.d.d listener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        if (divided) {
            recyclerView.addItemDecoration(new com.dl7.recycler.b.a(context, LinearLayoutManager.VERTICAL));
        }
        recyclerView.setAdapter(adapter);
        adapter.setRequestDataListener(listener);
    }
}
