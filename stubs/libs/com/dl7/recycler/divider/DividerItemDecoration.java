// Stand-in for the dl7 RecyclerViewHelper library (no registry serves it): divider item decoration.
package com.dl7.recycler.divider;

import android.content.Context;

public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    /** orientation: 0 horizontal list, 1 vertical list. */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
