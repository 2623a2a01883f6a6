/*
 * Binds the change-phone screen's views to fields on the activity and sends clicks on four of them
 * (the phone clear icon, the verification-code trigger, the code clear icon and the submit button)
 * to the activity's onViewClicked. The constructor runs the base binding first, then looks up each
 * required view through the Finder. Each clickable view is also kept in a private field, so that
 * unbind can detach its listener later. unbind clears the activity's view fields and the
 * listeners, and it dereferences the stored views, so it expects to run once, after the
 * constructor has finished.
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

public class ChangePhoneActivityBinder<T extends ChangePhoneActivity> extends BaseActivityBinding<T> {

    public ChangePhoneActivityBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // If the id is not in the source, or the view is not a Toolbar, ButterKnife fails here and
        // puts the quoted description in the error.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // A clickable view is fetched once as a plain View, then cast for the typed field; the
        // uncast reference is what unbind uses.
        View view = finder.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'onViewClicked'");
        target.ivPhoneClear = finder.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
        ivPhoneClearView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so
        // a quick double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four handlers call the same method, so the activity must tell the source
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onViewClicked'");
        target.getVerificationCode = finder.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
        getVerificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etVerificationCode = finder.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        view = finder.findRequiredView(source, R.id.iv_verification_clear, "field 'ivVerificationClear' and method 'onViewClicked'");
        target.ivVerificationClear = finder.castView(view, R.id.iv_verification_clear, "field 'ivVerificationClear'", ImageView.class);
        ivVerificationClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNowPhone = finder.findRequiredViewAsType(source, R.id.tv_now_phone, "field 'tvNowPhone'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    /**
     * The target is read into a local before super.unbind(), so the nulling below does not depend
     * on this.target once the base class has run.
     */
    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.toolbar = null;
        target.etPhone = null;
        target.ivPhoneClear = null;
        target.getVerificationCode = null;
        target.etVerificationCode = null;
        target.ivVerificationClear = null;
        target.tvNowPhone = null;
        target.btnSubmit = null;
        // Removing the listeners drops the anonymous classes that captured target, so the views no
        // longer hold a reference to the activity.
        ivPhoneClearView.setOnClickListener(null);
        ivPhoneClearView = null;
        getVerificationCodeView.setOnClickListener(null);
        getVerificationCodeView = null;
        ivVerificationClearView.setOnClickListener(null);
        ivVerificationClearView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }

    /**
     * Only the views that have click listeners are kept here; the non-clickable views need no
     * cleanup beyond nulling the target's fields.
     */
    private View ivPhoneClearView;
    private View getVerificationCodeView;
    private View ivVerificationClearView;
    private View btnSubmitView;
}
