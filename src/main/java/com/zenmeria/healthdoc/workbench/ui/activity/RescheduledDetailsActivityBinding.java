/*
 * Wires the views of the rescheduled-details screen into a RescheduledDetailsActivity and later
 * detaches them. The constructor finds each required view in the source, stores it on the target
 * and attaches a click handler to the three clickable views. Those three views are also kept in
 * this binding's own fields so that unbind() can remove their listeners after it has nulled the
 * activity's view fields.
 */
package com.zenmeria.healthdoc.workbench.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;

public class RescheduledDetailsActivityBinding<T extends RescheduledDetailsActivity> extends BaseActivityBinding<T> {
  /**
   * Kept only so unbind() can clear the click listener; the activity's ivInto field is nulled
   * before that happens.
   */
  private View ivIntoView;
  private View btModifyView;
  private View btAgreeView;

  public RescheduledDetailsActivityBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvServiceName = finder.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvServiceTime = finder.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
    // The view is looked up as a plain View first because it is used twice: it is cast into the
    // activity field and it also gets a listener. If the layout lacks this id, the lookup throws,
    // and the text names both the field and the method.
    View view = finder.findRequiredView(source, R.id.ivInto, "field 'ivInto' and method 'onViewClicked'");
    target.ivInto = finder.castView(view, R.id.ivInto, "field 'ivInto'", ImageView.class);
    ivIntoView = view;
    // Butterknife's debouncing listener ignores a click that arrives before an earlier click has
    // been handled. All three clickable views call the same onViewClicked, so the activity must
    // branch on the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpdate = finder.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    view = finder.findRequiredView(source, R.id.btModify, "field 'btModify' and method 'onViewClicked'");
    target.btModify = finder.castView(view, R.id.btModify, "field 'btModify'", Button.class);
    btModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReason = finder.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvAgree = finder.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    view = finder.findRequiredView(source, R.id.btAgree, "field 'btAgree' and method 'onViewClicked'");
    target.btAgree = finder.castView(view, R.id.btAgree, "field 'btAgree'", Button.class);
    btAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the nulling below does not
    // rely on this.target after the base class has done its part.
    RescheduledDetailsActivity target = (RescheduledDetailsActivity) this.target;

    super.unbind();

    target.toolbar = null;
    target.tvServiceName = null;
    target.tvName = null;
    target.tvServiceTime = null;
    target.ivInto = null;
    target.tvUpdate = null;
    target.btModify = null;
    target.tvReason = null;
    target.tvAgree = null;
    target.btAgree = null;

    // Removing the listeners stops the views from calling back into the activity. unbind() must
    // run only once per binding, because these fields are null afterwards.
    ivIntoView.setOnClickListener(null);
    ivIntoView = null;
    btModifyView.setOnClickListener(null);
    btModifyView = null;
    btAgreeView.setOnClickListener(null);
    btAgreeView = null;
  }
}
