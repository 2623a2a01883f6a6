/*
 * Wraps a vertical LinearLayout in a ScrollView, which takes a single child, so every option row
 * goes into that inner layout. setData rebuilds the rows from the list, and each row's click hands
 * its own Item to whatever listener is set at click time.
 */
package com.zenmeria.healthdoc.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenmeria.healthdoc.R;

import java.util.List;

/**
 * 选项列表：竖排的一列选项，点击某项回调该项。
 */
public class SwitchView extends ScrollView {

    private LinearLayout itemLayout;
    private OnItemClickListener itemClickListener;

    public SwitchView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        // Full width with the height of its content, so the list scrolls once the options outgrow
        // the view.
        addView(itemLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置选项，替换原有的选项
     */
    public void setData(List<Item> items) {
        itemLayout.removeAllViews();
        // Each row's listener captures its Item. The listener field is read at click time, so
        // setItemClickListener works whether it is called before or after setData.
        for (final Item item : items) {
            TextView tv = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.widget_switch_item, itemLayout, false);
            tv.setText(item.name);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
            itemLayout.addView(tv);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    /**
     * 一个选项：显示的名称，以及代表它的数字 code 或字符串 value
     */
    public static class Item {
        public String name;
        public int code;
        public String value;

        /**
         * Whichever constructor is not used leaves its field at the default: code stays 0 or value
         * stays null.
         */
        public Item(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public Item(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
