// Stand-in for the hongyang flowlayout library (no registry serves it): supplies the tag views of a
// TagFlowLayout and the tags selected beforehand.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Has no onSelected or notifyDataChanged hooks, unlike the library's TagAdapter.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Selects these positions (and only these) in the layout showing the adapter. */
    public void setSelectedList(Set<Integer> positions) {
        selected.clear();
        if (positions != null) {
            selected.addAll(positions);
        }
        if (layout != null) {
            layout.select(selected);
        }
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }

    Set<Integer> getPreselected() {
        return selected;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
