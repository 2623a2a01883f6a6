/*
 * Declares the single injection entry point for the search screen's dependency graph.
 */
package com.zenmeria.healthdoc.workplan.di.component;

import com.zenmeria.healthdoc.workplan.ui.activity.SearchWorkPlanActivity;

public interface SearchWorkPlanComponent {
  void inject(SearchWorkPlanActivity activity);
}
