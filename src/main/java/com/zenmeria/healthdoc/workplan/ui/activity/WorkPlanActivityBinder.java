/*
 * Connects WorkPlanActivity to its layout. The toolbar, count text and list are plain lookups,
 * while the status tab and the search text are stored as fields and also made clickable. The crowd
 * and extra tabs get listeners but no field, so the activity can tell them apart only by the View
 * id it receives. Four views are remembered privately so unbind can detach their listeners.
 */
package com.zenmeria.healthdoc.workplan.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseActivityBinding;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.widget.ExpandTabView;

/**
 * Binds the work plan list's views; search and the three tab ids all call onViewClicked(View).
 */
public class WorkPlanActivityBinder<T extends WorkPlanActivity> extends BaseActivityBinding<T> {
  /**
   * References kept only for unbind. For the crowd and extra tabs these are the only handles this
   * binding holds.
   */
  private View searchView;
  private View expandtabStatusView;
  private View expandtabCrowdView;
  private View expandtabExtraView;

  public WorkPlanActivityBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The expandtab field is bound to expandtab_status only. The description reports both the
    // field and the method if the id is missing.
    View view = finder.findRequiredView(source, R.id.expandtab_status, "field 'expandtab' and method 'onViewClicked'");
    target.expandtab = finder.castView(view, R.id.expandtab_status, "field 'expandtab'", ExpandTabView.class);
    expandtabStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click method is bound here, so the error description mentions no field.
    view = finder.findRequiredView(source, R.id.expandtab_crowd, "method 'onViewClicked'");
    expandtabCrowdView = view;
    // All four listeners call the same onViewClicked, passing the clicked View so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.expandtab_extra, "method 'onViewClicked'");
    expandtabExtraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the field clears that follow still reach the activity.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.tvNum = null;
    target.recyclerview = null;
    target.expandtab = null;
    target.search = null;

    // The listeners are removed only after the fields are cleared. Each saved view is then nulled,
    // so this block expects exactly one unbind.
    expandtabStatusView.setOnClickListener(null);
    expandtabStatusView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    expandtabCrowdView.setOnClickListener(null);
    expandtabCrowdView = null;
    expandtabExtraView.setOnClickListener(null);
    expandtabExtraView = null;
  }
}
