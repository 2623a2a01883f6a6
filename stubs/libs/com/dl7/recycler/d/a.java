// Stand-in for the dl7 RecyclerViewHelper library (no registry serves it): item click listener.
package com.dl7.recycler.d;

import android.view.View;

public interface a {
    void a(View view, int position);
}
