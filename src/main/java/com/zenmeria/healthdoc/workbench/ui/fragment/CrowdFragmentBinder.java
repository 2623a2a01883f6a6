/*
 * Wires the views of a CrowdFragment's layout into its fields and routes clicks on the cancel and
 * confirm buttons to its onViewClicked method. The constructor does all lookups at once, and
 * unbind must then be called exactly once to clear the fields, detach the listeners and drop the
 * held views.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.healthdoc.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CrowdFragmentBinder<T extends CrowdFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  private View btnCancelView;
  private View btnComfirmView;

  public CrowdFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.idFlowlayout = finder.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    View view;
    // One lookup serves both the field cast and the click listener; the description string only
    // feeds the error thrown when the view is absent from source.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = finder.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    btnComfirmView = view;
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
    // A second call fails fast here instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.idFlowlayout = null;
    target.btnCancel = null;
    target.btnComfirm = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;

    this.target = null;
  }
}
