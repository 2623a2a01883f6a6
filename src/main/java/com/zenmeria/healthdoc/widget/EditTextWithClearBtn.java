/*
 * Builds the box entirely in code as a horizontal row: an EditText that takes the spare width,
 * then an image button. One TextWatcher owned by the row shows the button only while the text is
 * non-empty. It then forwards the text to whichever of the three listeners are set. Clearing goes
 * through setText(""), so it passes through the same watcher and the listeners hear the empty text
 * too.
 */
package com.zenmeria.healthdoc.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeria.healthdoc.R;

/**
 * 带清除按钮的输入框：a single-line search box with a clear button at its end that shows while
 * the box holds text. Each screen listens to the text under its own listener name.
 */
public class EditTextWithClearBtn extends LinearLayout {

    private EditText editText;
    private ImageView clearBtn;

    /**
     * All three may be set at once. Each one that is set gets called after every change, in the
     * order declared here.
     */
    private AfterTextChangedListener afterTextChangedListener;
    private OnAfterTextChangedListener onAfterTextChangedListener;
    private OnTextChangedListener onTextChangedListener;

    public EditTextWithClearBtn(Context context) {
        this(context, null);
    }

    public EditTextWithClearBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        // Resource 0 removes the EditText's default background, so the row's own background shows
        // through.
        editText.setBackgroundResource(0);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Shows a search key on the soft keyboard; pressing it reaches the listener given to
        // setOnEditorActionListener.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 gives the EditText all the width the clear button leaves over.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        clearBtn = new ImageView(context);
        clearBtn.setImageResource(R.drawable.selector_search_clear);
        clearBtn.setVisibility(GONE);
        clearBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fires the watcher below, which hides the button and reports the empty text
                // to the listeners.
                editText.setText("");
            }
        });
        addView(clearBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: deleting the last character gives length 0, so the button is hidden
                // before the listeners run.
                clearBtn.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (afterTextChangedListener != null) {
                    // The argument is the box's own Editable, so a listener that keeps it sees
                    // later edits; call toString() to keep a fixed copy.
                    afterTextChangedListener.afterTextChanged(s);
                }
                if (onAfterTextChangedListener != null) {
                    onAfterTextChangedListener.onAfterTextChanged(s);
                }
                if (onTextChangedListener != null) {
                    onTextChangedListener.onTextChanged(s);
                }
            }
        });
    }

    public void setEditTextHintValues(String hint) {
        editText.setHint(hint);
    }

    public void setEditTextHintColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    /**
     * The three overloads pick a slot by listener type. A bare null matches all three and won't
     * compile, so cast it to the interface whose slot should be cleared.
     */
    public void setAfterTextChanged(AfterTextChangedListener listener) {
        afterTextChangedListener = listener;
    }

    public void setAfterTextChanged(OnAfterTextChangedListener listener) {
        onAfterTextChangedListener = listener;
    }

    public void setAfterTextChanged(OnTextChangedListener listener) {
        onTextChangedListener = listener;
    }

    /**
     * The three listeners below are told the same thing, the box's text after each change; the
     * search screens name it differently.
     */
    public interface AfterTextChangedListener {
        void afterTextChanged(CharSequence text);
    }

    public interface OnAfterTextChangedListener {
        void onAfterTextChanged(CharSequence text);
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence text);
    }
}
