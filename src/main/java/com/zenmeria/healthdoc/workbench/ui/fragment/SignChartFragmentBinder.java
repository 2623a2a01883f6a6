/*
 * Extends the base fragment binding to fill the line chart and the two team check boxes of a
 * SignChartFragment, and clears those three fields again when unbound; none of them gets a click
 * listener.
 */
package com.zenmeria.healthdoc.workbench.ui.fragment;

import android.widget.CheckBox;

import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.LineChart;
import com.zenmeria.base.ui.fragment.BaseFragmentBinding;
import com.zenmeria.healthdoc.R;

public class SignChartFragmentBinder<T extends SignChartFragment> extends BaseFragmentBinding<T> {

  public SignChartFragmentBinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.lineChart = finder.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", LineChart.class);
    target.cb_allteam = finder.findRequiredViewAsType(source, R.id.cb_allteam, "field 'cb_allteam'", CheckBox.class);
    target.cb_team = finder.findRequiredViewAsType(source, R.id.cb_team, "field 'cb_team'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the field clearing below does not read this.target after
    // the base class has run.
    SignChartFragment target = (SignChartFragment) this.target;

    super.unbind();

    target.lineChart = null;
    target.cb_allteam = null;
    target.cb_team = null;

  }
}
