// Stand-in for the dl7 RecyclerViewHelper library (no registry serves it): divider item decoration.
package com.dl7.recycler.b;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

public class a extends DividerItemDecoration {

    /** orientation: 0 horizontal list, 1 vertical list. */
    public a(Context context, int orientation) {
        super(context, orientation);
    }
}
