// Stand-in for the hongyang flowlayout library (no registry serves it): a FlowLayout of tags from a
// TagAdapter; tapping a tag toggles its selection (several tags may be selected).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * Each tap toggles a tag's selection; unlike the library, which wraps each tag in a checkable
 * container and calls the adapter's onSelected and unSelected hooks, this stub adds adapter views
 * directly and only sets their checked and selected states.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.createView(this, position);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected.remove(position)) {
                        selected.add(position);
                    }
                    setState(v, selected.contains(position));
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
        select(adapter.getPreselected());
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /** Positions of the selected tags (a copy). */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    void select(Set<Integer> positions) {
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            if (positions.contains(i)) {
                selected.add(i);
            }
            setState(getChildAt(i), selected.contains(i));
        }
    }

    private static void setState(View tag, boolean isSelected) {
        if (tag instanceof Checkable) {
            ((Checkable) tag).setChecked(isSelected);
        }
        tag.setSelected(isSelected);
    }
}
