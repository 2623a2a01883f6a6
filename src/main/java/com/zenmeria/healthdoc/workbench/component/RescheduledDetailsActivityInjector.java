/*
 * Declares the one call that fills a RescheduledDetailsActivity's injected fields from its
 * component.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledDetailsActivity;

public interface RescheduledDetailsActivityInjector {
    void injectMembers(RescheduledDetailsActivity rescheduledDetailsActivity);
}
