// Stand-in for the dl7 RecyclerViewHelper library (no registry serves it): view holder with setters
// on the row's child views.
package com.dl7.recycler.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

public class b extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public b(View itemView) {
        super(itemView);
    }

    /** The child view with this id. */
    public View c(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** Sets the text of a TextView. */
    public b a(int viewId, CharSequence text) {
        ((TextView) c(viewId)).setText(text);
        return this;
    }

    /** Sets (or with null clears) the click listener of a child view. */
    public b a(int viewId, View.OnClickListener listener) {
        c(viewId).setOnClickListener(listener);
        return this;
    }

    /** VISIBLE when visible is set, else GONE. */
    public b b(int viewId, boolean visible) {
        c(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets a drawable resource as background. */
    public b c(int viewId, int backgroundRes) {
        c(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** Sets the text colour of a TextView. */
    public b d(int viewId, int textColor) {
        ((TextView) c(viewId)).setTextColor(textColor);
        return this;
    }

    /** Sets the checked state (of a Checkable view) and the selected state, so a selector shows it. */
    public b c(int viewId, boolean checked) {
        View view = c(viewId);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        view.setSelected(checked);
        return this;
    }
}
