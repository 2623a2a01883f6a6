/*
 * Declares the call that fills a SignAuditFragment's injected fields.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.workbench.ui.fragment.SignAuditFragment;

public interface SignAuditFragmentInjector {
    void injectMembers(SignAuditFragment signAuditFragment);
}
