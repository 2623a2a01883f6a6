/*
 * Binds the login screen's views to the activity's fields and sends clicks on the two clear icons,
 * the verification-code trigger and the submit button to the activity's onClickViews. The
 * constructor runs the base binding, then looks up each required view. Each clickable view's
 * reference is kept so that unbind can remove its listener. unbind nulls the seven target fields
 * and detaches the four listeners, and it dereferences the stored views, so it must follow a
 * completed constructor and run only once.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

public class LoginActivityBinder<T extends LoginActivity> extends BaseActivityBinding<T> {


    public LoginActivityBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // The quoted description appears in ButterKnife's error if R.id.iv_phone_clear is missing
        // from the source.
        View view = finder.findRequiredView(source, R.id.iv_phone_clear, "field 'iv_phone_clear' and method 'onClickViews'");
        target.iv_phone_clear = finder.castView(view, R.id.iv_phone_clear, "field 'iv_phone_clear'", ImageView.class);
        // Stored so unbind can detach this listener; each clickable view gets its own field.
        ivPhoneClearView = view;
        // The debouncing listener ignores repeat taps that arrive before the previous click has
        // been handled, so submit or code requests are not sent twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes here, so onClickViews has to branch on the id of v.
                target.onClickViews(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_verification_clear, "field 'iv_verification_clear' and method 'onClickViews'");
        target.iv_verification_clear = finder.castView(view, R.id.iv_verification_clear, "field 'iv_verification_clear'", ImageView.class);
        ivVerificationClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        // The edit texts take no clicks, so they are typed directly and need no stored view.
        target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_verification_code = finder.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
        view = finder.findRequiredView(source, R.id.get_verification_code, "field 'get_verification_code' and method 'onClickViews'");
        target.get_verification_code = finder.castView(view, R.id.get_verification_code, "field 'get_verification_code'", TextView.class);
        getVerificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickViews'");
        target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        // The toolbar is bound last; if an earlier lookup fails, the constructor stops before
        // reaching it.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }


    /**
     * The target is captured before super.unbind(), so clearing its fields does not rely on the
     * base class's reference.
     */
    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.iv_phone_clear = null;
        target.iv_verification_clear = null;
        target.et_phone = null;
        target.et_verification_code = null;
        target.get_verification_code = null;
        target.btn_submit = null;
        target.toolbar = null;
        // Clearing the listeners releases the anonymous handlers that hold target, so the views
        // stop keeping the activity alive.
        ivPhoneClearView.setOnClickListener(null);
        ivPhoneClearView = null;
        ivVerificationClearView.setOnClickListener(null);
        ivVerificationClearView = null;
        getVerificationCodeView.setOnClickListener(null);
        getVerificationCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }

    private View ivPhoneClearView;
    private View ivVerificationClearView;
    private View getVerificationCodeView;
    private View btnSubmitView;

}
