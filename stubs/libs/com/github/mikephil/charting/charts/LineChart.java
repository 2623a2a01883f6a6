// Stand-in for MPAndroidChart (no registry serves it): a line chart view. It draws each data set as a
// plain line in the set's colour and, when touched, the marker at the nearest point.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * Unlike MPAndroidChart's LineChart, which is a ViewGroup that draws axes, grid, legend,
 * description and point circles and lets the user drag and zoom, this stub is a plain View that
 * draws only each set's line and the marker.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData data;
    private MarkerView marker;
    private boolean touchEnabled = true;
    private boolean dragEnabled;
    private boolean scaleEnabled;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled;
    private boolean pinchZoom;
    /**
     * The library shows "No chart data available." by default, but here the default is empty, so
     * an empty chart shows nothing until setNoDataText is called.
     */
    private String noDataText = "";
    /** Share of each line drawn, from 0 to 1; runs up to 1 while animating. */
    private float phaseX = 1f;
    private Entry highlighted;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * The drag, scale, pinch-zoom, grid-background and highlight-per-drag flags are only stored
     * and nothing here reads them, so this chart never pans or zooms as the library's does.
     */
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setHighlightPerDragEnabled(boolean highlightPerDragEnabled) {
        this.highlightPerDragEnabled = highlightPerDragEnabled;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public LineData getLineData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Draws the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private boolean hasPoints() {
        if (data == null) {
            return false;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (!set.getValues().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** {xMin, xMax, yMin, yMax} of the shown points; the left axis' range wins where it is set. */
    private float[] bounds() {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                b[0] = Math.min(b[0], entry.getX());
                b[1] = Math.max(b[1], entry.getX());
                b[2] = Math.min(b[2], entry.getY());
                b[3] = Math.max(b[3], entry.getY());
            }
        }
        // Only the left axis' range is applied here, and the x range always follows the data,
        // whereas the library also honours the x axis' and right axis' minimum and maximum.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            b[2] = axisLeft.getAxisMinimum();
        }
        if (!Float.isNaN(axisLeft.getAxisMaximum())) {
            b[3] = axisLeft.getAxisMaximum();
        }
        return b;
    }

    private float toPixelX(float x, float[] b) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (b[1] > b[0] ? (x - b[0]) / (b[1] - b[0]) * width : width / 2);
    }

    private float toPixelY(float y, float[] b) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (b[3] > b[2] ? (b[3] - y) / (b[3] - b[2]) * height : height / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasPoints()) {
            if (noDataText != null && noDataText.length() > 0) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        float[] b = bounds();
        float density = getResources().getDisplayMetrics().density;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            int count = (int) Math.ceil(values.size() * phaseX);
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                float px = toPixelX(values.get(i).getX(), b);
                float py = toPixelY(values.get(i).getY(), b);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
        }
        if (marker != null && highlighted != null) {
            marker.draw(canvas, toPixelX(highlighted.getX(), b), toPixelY(highlighted.getY(), b));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasPoints()) {
            return super.onTouchEvent(event);
        }
        // Every down or move event moves the highlight, whatever highlightPerDragEnabled holds.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Highlights the point nearest to the touch.
            float[] b = bounds();
            float best = Float.MAX_VALUE;
            int bestSet = -1;
            Entry nearest = null;
            List<LineDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (Entry entry : sets.get(s).getValues()) {
                    float dx = toPixelX(entry.getX(), b) - event.getX();
                    float dy = toPixelY(entry.getY(), b) - event.getY();
                    float distance = dx * dx + dy * dy;
                    if (distance < best) {
                        best = distance;
                        nearest = entry;
                        bestSet = s;
                    }
                }
            }
            highlighted = nearest;
            if (marker != null) {
                marker.refreshContent(nearest, new com.github.mikephil.charting.highlight.Highlight(nearest.getX(), nearest.getY(), bestSet));
            }
            invalidate();
        }
        return true;
    }
}
