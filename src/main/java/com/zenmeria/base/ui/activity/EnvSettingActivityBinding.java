/*
 * Binds the environment-setting screen's toolbar, four radio buttons, radio group, host field and
 * save view to the activity, and sends save clicks to onViewClicked. Unbind clears the base fields
 * first, then these fields, and finally detaches the click listener.
 */
package com.zenmeria.base.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.healthdoc.R;

public class EnvSettingActivityBinding<T extends EnvSettingActivity> extends BaseActivityBinding<T> {
  /**
   * Held apart from target.save so that unbind can still reach the view to remove its listener
   * after the target's fields have been nulled.
   */
  private View saveView;

  public EnvSettingActivityBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dev = finder.findRequiredViewAsType(source, R.id.dev, "field 'dev'", RadioButton.class);
    target.test = finder.findRequiredViewAsType(source, R.id.test, "field 'test'", RadioButton.class);
    target.product = finder.findRequiredViewAsType(source, R.id.product, "field 'product'", RadioButton.class);
    target.custom = finder.findRequiredViewAsType(source, R.id.custom, "field 'custom'", RadioButton.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.uri_setting, "field 'radioGroup'", RadioGroup.class);
    target.host = finder.findRequiredViewAsType(source, R.id.host, "field 'host'", EditText.class);
    // One lookup serves both the save field and the click handler, and castView then checks that
    // the view is a TextView.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // The debouncing listener drops rapid repeat taps. It captures the constructor's target, so it
    // keeps the activity referenced until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.dev = null;
    target.test = null;
    target.product = null;
    target.custom = null;
    target.radioGroup = null;
    target.host = null;
    target.save = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
