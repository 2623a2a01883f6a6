/*
 * Edit text that shows a clear icon in the right compound-drawable slot while it has focus and
 * holds text, and empties the field when that icon is tapped. The view is registered as its own
 * focus, touch and text listener. The public setters for the focus and touch listeners are
 * therefore overridden: they store the caller's listener, and events are forwarded to it rather
 * than replacing the internal one.
 */
package com.zenmeria.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenmeria.healthdoc.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {

    private Drawable clearIconDrawable;
    private OnFocusChangeListener focusChangeListener;
    private OnTouchListener touchListener;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Index 2 is the right drawable; one set in XML is kept as the icon, otherwise the default
        // selector is tinted with the hint color.
        clearIconDrawable = getCompoundDrawables()[2];
        if (clearIconDrawable == null) {
            clearIconDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.selector_search_clear));
            DrawableCompat.setTint(clearIconDrawable, getCurrentHintTextColor());
        }
        // Both bounds use the intrinsic height, so the icon is square; setCompoundDrawables draws
        // nothing without explicit bounds.
        clearIconDrawable.setBounds(0, 0, clearIconDrawable.getIntrinsicHeight(),
                clearIconDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // The super calls are required because this class's own overrides only store an outer
        // listener.
        super.setOnFocusChangeListener(this);
        super.setOnTouchListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        focusChangeListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }

    /**
     * 显示或隐藏删除按钮
     */
    private void setClearIconVisible(boolean visible) {
        // onTouch checks the drawable's own visible flag, while leaving the right slot empty keeps
        // the icon from being drawn.
        clearIconDrawable.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], visible ? clearIconDrawable : null,
                compoundDrawables[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int x = (int) event.getX();
        // A touch counts as a hit when its x lies within one icon width of the right padding edge.
        // For example, with width 400, padding 16 and icon 48, the hit area is x > 336.
        if (clearIconDrawable.isVisible() && x > getWidth() - getPaddingRight()
                - clearIconDrawable.getIntrinsicWidth()) {
            // Only ACTION_UP clears the text and error. DOWN and MOVE inside the area still return
            // true, so the field's own touch handling does not run for them.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                // Clearing calls onTextChanged with length 0, which hides the icon while the field
                // is focused.
                setText("");
            }
            return true;
        }
        // Other touches go to the caller's listener; with none set, false lets the EditText handle
        // the touch normally.
        return touchListener != null ? touchListener.onTouch(v, event) : false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made while unfocused, such as setText from code, leave the icon as it is.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
