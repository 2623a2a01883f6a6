/*
 * Keeps a row of inflated title buttons and one content frame, where each button's index selects
 * the view at the same index in views. selectPosition records the open tab. openTab and closeTab
 * are the only places that change it, the button colour and the frame's contents, and they change
 * all three together. setTabs rebuilds the buttons and views from scratch and closes any open tab
 * first.
 */
package com.zenmeria.healthdoc.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeria.healthdoc.R;

import java.util.ArrayList;

/**
 * 下拉筛选栏：一排标签按钮，点击按钮在其下方展开对应的视图，同一时间只展开一个。
 */
public class ExpandTabView extends LinearLayout {

    private LinearLayout tabLayout;
    private FrameLayout contentLayout;
    private ArrayList<TextView> buttons = new ArrayList<>();
    private ArrayList<View> views = new ArrayList<>();
    /**
     * 当前展开的标签，-1 表示都已收起
     */
    private int selectPosition = -1;
    private OnButtonClickListener onButtonClickListener;

    public ExpandTabView(Context context) {
        this(context, null);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_expand_tab, this);
        tabLayout = (LinearLayout) findViewById(R.id.expand_tab_buttons);
        contentLayout = (FrameLayout) findViewById(R.id.expand_tab_content);
    }

    /**
     * 设置标签的标题和各自展开的视图，二者按下标对应
     */
    public void setTabs(ArrayList<String> titles, ArrayList<View> tabViews) {
        // Must run before buttons.clear(), because closeTab recolours buttons.get(selectPosition)
        // and needs the old list to do it.
        closeTab();
        tabLayout.removeAllViews();
        buttons.clear();
        views.clear();
        // tabViews needs at least as many entries as titles, since openTab reads
        // views.get(position) for every button index.
        views.addAll(tabViews);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView button = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.widget_expand_tab_button, tabLayout, false);
            button.setText(titles.get(i));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with tab 1 open, tapping 1 closes it and tapping 2 opens tab 2
                    // instead. In both cases the listener hears the tapped position after the
                    // change.
                    if (selectPosition == position) {
                        closeTab();
                    } else {
                        openTab(position);
                    }
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onButtonClick(position);
                    }
                }
            });
            tabLayout.addView(button);
            buttons.add(button);
        }
    }

    private void openTab(int position) {
        // Empties the frame first, so it holds one child at a time and a view opened again has no
        // parent when it is added.
        closeTab();
        selectPosition = position;
        buttons.get(position).setTextColor(ContextCompat.getColor(getContext(), R.color.color_blue));
        contentLayout.addView(views.get(position));
        contentLayout.setVisibility(VISIBLE);
    }

    /**
     * 收起展开的视图
     */
    public void closeTab() {
        if (selectPosition != -1) {
            buttons.get(selectPosition).setTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
            selectPosition = -1;
        }
        // Runs even when nothing was open, so the frame is empty and hidden after every call.
        contentLayout.removeAllViews();
        contentLayout.setVisibility(GONE);
    }

    /**
     * 设置某个标签的标题
     */
    public void setTitle(String title, int position) {
        // position must be a current button index; otherwise the list throws.
        buttons.get(position).setText(title);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(int position);
    }
}
