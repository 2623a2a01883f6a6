/*
 * Declares the call that fills a SignChartFragment's injected fields.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.workbench.ui.fragment.SignChartFragment;

public interface SignChartFragmentInjector {

    void injectMembers(SignChartFragment signChartFragment);
}
