package com.zenmeria.base.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 数据层节点.<br>
 *
 */
public class DataNote<T> implements Serializable {

    /**
     * Null for a root node; set only through addChildNode, and cleared again when the node is
     * removed.
     */
    private DataNote mParent;

    /**
     * 层级数据
     */
    private List<DataNote> mChildNodes;

    /**
     * Starts collapsed, so a new node's visible size is 1 until it is expanded.
     */
    private boolean isExpand;

    /**
     * 可见
     */
    private boolean isVisible;

    /**
     * 数据长度
     */
    private int mSize;

    /**
     * 可见数据长度
     */
    private int mVisibleSize;

    private T mDataSource;

    public DataNote() {
        mChildNodes = new ArrayList<>();
        isExpand = false;
        isVisible = true;
    }

    private void setParent(DataNote parent) {
        this.mParent = parent;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void toggle() {
        setExpand(!isExpand);
    }

    /**
     * Does nothing when the state is unchanged, so the counts are never added or taken away twice.
     */
    public void setExpand(boolean expand) {
        if (isExpand == expand) {
            return;
        }
        isExpand = expand;
        // Adds each child's visible size to this node and to the expanded ancestors above it, or
        // takes it away. Example: three leaf children add 3, so getVisibleSize becomes 4.
        for (DataNote dataNote : mChildNodes) {
            changeVisibleSize(isExpand, dataNote.getVisibleSize());
        }
    }

    /**
     * Walks up while the parent is expanded, applying the same change at every level; a collapsed
     * parent shows only itself, so the change stops there.
     */
    private void changeVisibleSize(boolean expand, int size) {
        if (expand) {
            mVisibleSize += size;
        } else {
            mVisibleSize -= size;
        }
        if (mParent != null && mParent.isExpand) {
            mParent.changeVisibleSize(expand, size);
        }
    }

    public boolean isVisible() {
        return isVisible;
    }

    public int getSize() {
        return mSize + 1;
    }

    /**
     * Hidden nodes count 0 and collapsed nodes count 1, only themselves. An expanded node counts
     * itself plus its visible descendants.
     */
    public int getVisibleSize() {
        if (!isVisible) {
            return 0;
        }
        if (!isExpand) {
            return 1;
        } else {
            return mVisibleSize + 1;
        }
    }

    public void setDataSource(T dataSource) {
        mDataSource = dataSource;
    }

    public T getDataSource() {
        return mDataSource;
    }

    public void addChildNode(DataNote child) {
        child.setParent(this);
        mChildNodes.add(child);
        onChildAdded(child);
    }

    public void addNodes(List<DataNote> dataNotes) {
        for (DataNote node : dataNotes) {
            addChildNode(node);
        }
    }

    public void addChildNode(int index, DataNote child) {
        child.setParent(this);
        mChildNodes.add(index, child);
        onChildAdded(child);
    }

    /**
     * Passes the child's full size up to every ancestor. Its visible size is added only when its
     * parent is expanded, and goes up as far as the ancestors are expanded.
     */
    private void onChildAdded(DataNote child) {
        mSize += child.getSize();
        if (isExpand && child.mParent == this) {
            changeVisibleSize(true, child.getVisibleSize());
        }
        if (mParent != null) {
            mParent.onChildAdded(child);
        }
    }

    public void removeChildNode(DataNote child) {
        if (mChildNodes.remove(child)) {
            onChildRemoved(child);
        }
    }

    /**
     * Uses the child's sizes before its parent link is cleared, so the counts taken away match the
     * counts once added.
     */
    public void onChildRemoved(DataNote child) {
        mSize -= child.getSize();
        if (isExpand && child.mParent == this) {
            changeVisibleSize(false, child.getVisibleSize());
        }
        if (mParent != null) {
            mParent.onChildRemoved(child);
        }
        child.mParent = null;
    }

    public List<DataNote> getChildNodes() {
        return mChildNodes;
    }

}
