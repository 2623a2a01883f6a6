/*
 * Declares the call that fills a WorkPlanDetailActivity's injected fields.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanDetailActivity;

public interface WorkPlanDetailActivityInjector {
    void injectMembers(WorkPlanDetailActivity workPlanDetailActivity);
}
