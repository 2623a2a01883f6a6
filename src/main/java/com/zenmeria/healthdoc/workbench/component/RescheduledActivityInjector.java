/*
 * Declares the one call that fills the injected fields of a RescheduledActivity.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.workbench.ui.activity.RescheduledActivity;

public interface RescheduledActivityInjector {
    void injectMembers(RescheduledActivity rescheduledActivity);
}
