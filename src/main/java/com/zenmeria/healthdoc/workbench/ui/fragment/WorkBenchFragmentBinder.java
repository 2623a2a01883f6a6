/*
 * Binds a WorkBenchFragment's toolbar, cards, chart container and tappable text, image and layout
 * views on top of the base fragment binding. Every click goes to the fragment's single
 * onViewClicked, which must tell the sources apart by the view passed in. Each clickable view is
 * also kept in a private field so unbind can detach its listener. The constructor runs after the
 * base binding. Unbind calls the base first, then nulls the fragment fields, then clears the
 * listeners and view references.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseFragmentBinding;
import com.zenmeria.healthdoc.R;

public class WorkBenchFragmentBinder<T extends WorkBenchFragment> extends BaseFragmentBinding<T> {
  /**
   * These seven references exist only so unbind can remove the click listeners; six of them mirror
   * fragment fields, while tipView has no fragment field.
   */
  private View ivCodeView;
  private View tvSignView;
  private View tvChangeDataView;
  private View tvWorkView;
  private View tvTodetailView;
  private View llCodeView;
  private View tipView;

  public WorkBenchFragmentBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without
    // ivCode fails during binding rather than later with a null field.
    view = finder.findRequiredView(source, R.id.ivCode, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = finder.castView(view, R.id.ivCode, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    // The debouncing listener lets only the first of rapid repeated clicks through, and the
    // anonymous class keeps a reference to target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChangeData, "field 'tvChangeData' and method 'onViewClicked'");
    target.tvChangeData = finder.castView(view, R.id.tvChangeData, "field 'tvChangeData'", TextView.class);
    tvChangeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWork, "field 'tvWork' and method 'onViewClicked'");
    target.tvWork = finder.castView(view, R.id.tvWork, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardview = finder.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    view = finder.findRequiredView(source, R.id.tv_todetail, "field 'tvTodetail' and method 'onViewClicked'");
    // tv_todetail is cast to ImageView despite its prefix; castView throws if the layout declares
    // another type.
    target.tvTodetail = finder.castView(view, R.id.tv_todetail, "field 'tvTodetail'", ImageView.class);
    tvTodetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flChart = finder.findRequiredViewAsType(source, R.id.fl_chart, "field 'flChart'", FrameLayout.class);
    target.cardviewSigndetail = finder.findRequiredViewAsType(source, R.id.cardview_signdetail, "field 'cardviewSigndetail'", CardView.class);
    view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onViewClicked'");
    target.llCode = finder.castView(view, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line is kept as a plain View, so no cast is made.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    // tip is bound for clicks only; the fragment gets no field for it, so unbind only detaches its
    // listener.
    view = finder.findRequiredView(source, R.id.tip, "method 'onViewClicked'");
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields below are cleared through a local reference.
    WorkBenchFragment target = (WorkBenchFragment) this.target;

    super.unbind();

    target.ivCode = null;
    target.tvSign = null;
    target.tvChangeData = null;
    target.tvWork = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.cardview = null;
    target.tvTodetail = null;
    target.flChart = null;
    target.cardviewSigndetail = null;
    target.llCode = null;
    target.line = null;

    // Removing each listener drops the anonymous class's hold on the fragment, so the views no
    // longer keep it reachable.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvChangeDataView.setOnClickListener(null);
    tvChangeDataView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvTodetailView.setOnClickListener(null);
    tvTodetailView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
