/*
 * Declares the call that fills a SignTotalActivity's injected fields.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.workbench.ui.activity.SignTotalActivity;

public interface SignTotalActivityInjector {
    void injectMembers(SignTotalActivity signTotalActivity);
}
