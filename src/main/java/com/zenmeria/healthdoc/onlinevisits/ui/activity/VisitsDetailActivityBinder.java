/*
 * Binds every view field of the detail screen and routes submit-button clicks to the activity's
 * onViewClicked through a debouncing listener. The button is also kept in a private field so
 * unbind can remove its listener after nulling all bound fields. Each required lookup fails if its
 * view is absent from the layout, and the quoted text names the field in that error.
 */
package com.zenmeria.healthdoc.onlinevisits.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

public class VisitsDetailActivityBinder<T extends VisitsDetailActivity> extends BaseActivityBinding<T> {

    public VisitsDetailActivityBinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.patient_name = finder.findRequiredViewAsType(source, R.id.patient_name, "field 'patient_name'", TextView.class);
        target.tv_member_age = finder.findRequiredViewAsType(source, R.id.tv_member_age, "field 'tv_member_age'", TextView.class);
        target.tv_member_phone = finder.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tv_member_phone'", TextView.class);
        target.tv_topic = finder.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
        target.tv_disorder = finder.findRequiredViewAsType(source, R.id.tv_disorder, "field 'tv_disorder'", TextView.class);
        target.tv_create_Time = finder.findRequiredViewAsType(source, R.id.tv_create_Time, "field 'tv_create_Time'", TextView.class);
        target.tv_disease_time = finder.findRequiredViewAsType(source, R.id.tv_disease_time, "field 'tv_disease_time'", TextView.class);
        target.tv_therapy_recode = finder.findRequiredViewAsType(source, R.id.tv_therapy_recode, "field 'tv_therapy_recode'", TextView.class);
        target.et_reply = finder.findRequiredViewAsType(source, R.id.et_reply, "field 'et_reply'", EditText.class);
        // The button is found once as a plain View so one reference serves both the typed field
        // and the click listener. The description names both uses in case the lookup fails.
        View view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
        target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        submitView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before the base unbind so the fields below can still be cleared.
        T target = this.target;
        super.unbind();
        target.toolbar = null;
        target.patient_name = null;
        target.tv_member_age = null;
        target.tv_member_phone = null;
        target.tv_topic = null;
        target.tv_disorder = null;
        target.tv_create_Time = null;
        target.tv_disease_time = null;
        target.tv_therapy_recode = null;
        target.et_reply = null;
        target.btn_submit = null;
        // Removing the listener drops the button's hold on the activity through this binder's
        // callback.
        submitView.setOnClickListener(null);
        submitView = null;
    }

    /**
     * Set in the constructor and cleared in unbind.
     */
    private View submitView;

}
