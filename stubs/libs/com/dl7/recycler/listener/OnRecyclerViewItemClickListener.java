// Stand-in for the dl7 RecyclerViewHelper library (no registry serves it): item click listener.
package com.dl7.recycler.listener;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
