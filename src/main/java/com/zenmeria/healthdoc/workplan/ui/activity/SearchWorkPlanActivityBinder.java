/*
 * Wires the search screen's views into SearchWorkPlanActivity when constructed and undoes that in
 * unbind. Eight activity fields are set. The tv_right and ll_right views are also kept privately
 * with listeners that forward to the activity, so unbind can detach those listeners after clearing
 * the activity's fields.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.base.widget.EmptyLayout;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.widget.EditTextWithClearBtn;

/**
 * Binds the search screen's views; tv_right and ll_right both call the same onViewClicked(View).
 */
public class SearchWorkPlanActivityBinder<T extends SearchWorkPlanActivity> extends BaseActivityBinding<T> {
  /**
   * These are held only so unbind can remove their listeners. The activity's own references are
   * cleared separately.
   */
  private View tvRightView;
  private View llRightView;

  public SearchWorkPlanActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.search = finder.findRequiredViewAsType(source, R.id.search, "field 'search'", EditTextWithClearBtn.class);
    // findRequiredView followed by castView keeps the raw View for the listener and the private
    // field. The description names both the field and the method for the not-found error.
    View view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable message on
    // the main thread runs. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headLayout = finder.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    target.toobar = finder.findRequiredViewAsType(source, R.id.toobar, "field 'toobar'", Toolbar.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps the target in a local so the clears below still have it, whatever super.unbind() does
    // to the inherited field.
    T target = this.target;

    super.unbind();

    target.search = null;
    target.tvRight = null;
    target.llRight = null;
    target.headLayout = null;
    target.toobar = null;
    target.recyclerview = null;
    target.tvNum = null;
    target.emptyLayout = null;

    // After these lines the saved views are null, so unbind is meant to be called once per
    // binding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
