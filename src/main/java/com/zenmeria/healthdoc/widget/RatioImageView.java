/*
 * Applies the ratio after normal ImageView measuring and replaces only the height, ignoring the
 * height spec.
 */
package com.zenmeria.healthdoc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width: height = width * mHeightRatio. A ratio of 0 keeps the
 * normal measuring.
 */
public class RatioImageView extends ImageView {

    private float mHeightRatio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeightRatio(float heightRatio) {
        this.mHeightRatio = heightRatio;
        // The ratio only acts in onMeasure, so a new layout pass is needed before it shows.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super runs first so that getMeasuredWidth holds this pass's width. Example: width 300
        // and ratio 0.75 give height 225; the cast truncates, so a ratio of 0.333 gives 99.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeightRatio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * mHeightRatio));
        }
    }
}
