/*
 * Overlay that switches between a loading spinner, a message with an optional action button, and
 * hidden, according to an integer status. The constructor reads the background color attribute,
 * inflates the layout into itself, binds the child views with ButterKnife and then runs
 * updateView. Because the bound fields are filled only then, setters that touch child views need a
 * fully constructed instance. A click on the message calls the retry listener, and a click on the
 * button calls the empty-action listener.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.zenmeria.healthdoc.R;

public class EmptyLayout extends FrameLayout {
    @BindView(R.id.empty_layout)
    FrameLayout mEmptyLayout;
    @BindView(R.id.empty_loading)
    SpinKitView mEmptyLoading;
    @BindView(R.id.rl_empty_container)
    View mRlEmptyContainer;
    @BindView(R.id.btn_do)
    TextView mBtnEmpty;
    @BindView(R.id.tv_net_error)
    TextView mTvEmptyMessage;

    private int backgroundColor;
    private Context context;
    /**
     * Starts at 1, so a new layout shows the spinner until the status changes.
     */
    private int emptyStatus = 1;
    private RetryListener retryListener;
    private EmptyActionListener emptyListener;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public EmptyLayout(Context context) {
        this(context, null);
    }

    private void initAttributes(AttributeSet attrs) {
        // The background defaults to white, and the finally block recycles the TypedArray even if
        // reading it throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout);
        try {
            backgroundColor = ta.getColor(R.styleable.EmptyLayout_background_color, Color.WHITE);
        } finally {
            ta.recycle();
        }
        inflate(context, R.layout.layout_empty_loading, this);
        // Binding must follow inflate because the annotated ids exist only in the inflated layout.
        ButterKnife.bind(this);
        mEmptyLayout.setBackgroundColor(backgroundColor);
        updateView();
    }

    public void hide() {
        emptyStatus = 1001;
        updateView();
    }

    /**
     * A value other than 1, 2, 3 or 1001 is stored but changes no visibility.
     */
    public void setEmptyStatus(int status) {
        emptyStatus = status;
        updateView();
    }

    public int getEmptyStatus() {
        return emptyStatus;
    }

    public void setEmptyMessage(String message) {
        mTvEmptyMessage.setText(message);
    }

    public void setEmptyDo(String message) {
        mBtnEmpty.setText(message);
    }

    public void setMessageDrawables(int left, int top, int right, int bottom) {
        mTvEmptyMessage.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setLoadingIcon(Sprite drawable) {
        mEmptyLoading.setIndeterminateDrawable(drawable);
    }

    // 1: 显示加载中; 2: 显示提示, 隐藏按钮; 3: 显示提示, 有监听时显示按钮; 1001: 隐藏整个布局
    private void updateView() {
        switch (emptyStatus) {
            case 1:
                setVisibility(VISIBLE);
                // The button is not touched here, but it lies inside the hidden container.
                mRlEmptyContainer.setVisibility(GONE);
                mEmptyLoading.setVisibility(VISIBLE);
                break;
            case 2:
                mBtnEmpty.setVisibility(GONE);
                setVisibility(VISIBLE);
                mEmptyLoading.setVisibility(GONE);
                mRlEmptyContainer.setVisibility(VISIBLE);
                break;
            case 3:
                setVisibility(VISIBLE);
                mEmptyLoading.setVisibility(GONE);
                mRlEmptyContainer.setVisibility(VISIBLE);
                // Case 3 never hides the button: with no listener it keeps its earlier visibility,
                // for example GONE after status 2.
                if (emptyListener != null) {
                    mBtnEmpty.setVisibility(VISIBLE);
                }
                break;
            case 1001:
                // Only the outer view is hidden; the child visibilities are left as they are, and
                // the other cases set them again when the layout is shown.
                setVisibility(GONE);
                break;
        }
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setEmptyListener(EmptyActionListener emptyListener) {
        // Setting the listener does not refresh the view, so the button appears only when
        // updateView next runs with status 3.
        this.emptyListener = emptyListener;
    }

    @OnClick({R.id.tv_net_error, R.id.btn_do})
    public void onClick(View v) {
        // The message text doubles as the retry trigger, and the button triggers the empty action;
        // an unset listener makes the click do nothing.
        switch (v.getId()) {
            case R.id.tv_net_error: {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
                break;
            }
            case R.id.btn_do: {
                if (emptyListener != null) {
                    emptyListener.onEmptyAction();
                }
                break;
            }
        }
    }

    public interface RetryListener {
        void onRetry();
    }

    public interface EmptyActionListener {
        void onEmptyAction();
    }
}
