/*
 * Declares the one call that fills a SignAuditDetailActivity's injected fields from its component.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.workbench.ui.activity.SignAuditDetailActivity;

public interface SignAuditDetailActivityInjector {
    void injectMembers(SignAuditDetailActivity signAuditDetailActivity);
}
