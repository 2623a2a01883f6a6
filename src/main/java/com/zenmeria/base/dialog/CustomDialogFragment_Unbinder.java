/*
 * Does the ButterKnife view binding for CustomDialogFragment. The constructor finds the four
 * TextViews in the given source, assigns them to the fragment's fields and sends both button
 * clicks to onViewClicked. unbind clears those fields and listeners, and it can succeed only once.
 */
package com.zenmeria.base.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.healthdoc.R;

public class CustomDialogFragment_Unbinder<T extends CustomDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so unbind can detach their listeners after the fragment's fields are
   * cleared.
   */
  private View leftBtnView;

  private View rightBtnView;

  public CustomDialogFragment_Unbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups: if the layout lacks any of these ids, binding fails here with an exception
    // naming the field, instead of leaving a null.
    target.dialogTitle = finder.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = finder.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.dialog_left_btn, "field 'dialogLeftBtn' and method 'onViewClicked'");
    target.dialogLeftBtn = finder.castView(view, R.id.dialog_left_btn, "field 'dialogLeftBtn'", TextView.class);
    leftBtnView = view;
    // ButterKnife's debouncing listener can drop a tap that comes before the main thread's next
    // message, so a quick second tap may not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_right_btn, "field 'dialogRightBtn' and method 'onViewClicked'");
    target.dialogRightBtn = finder.castView(view, R.id.dialog_right_btn, "field 'dialogRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogTitle = null;
    target.dialogContent = null;
    target.dialogLeftBtn = null;
    target.dialogRightBtn = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;

    this.target = null;
  }
}
