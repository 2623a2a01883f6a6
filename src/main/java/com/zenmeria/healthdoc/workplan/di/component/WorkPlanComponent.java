/*
 * Declares one injection entry point for each of the two work plan activity types; the generated
 * component fills both from one shared graph.
 */
package com.zenmeria.healthdoc.workplan.di.component;

import com.zenmeria.healthdoc.workplan.ui.activity.MoreWorkplanActivity;
import com.zenmeria.healthdoc.workplan.ui.activity.WorkPlanActivity;

/**
 *  工作计划
 */
public interface WorkPlanComponent {

  void injectWorkPlan(WorkPlanActivity workPlanActivity);

  void injectMoreWorkPlan(MoreWorkplanActivity moreWorkplanActivity);

}
