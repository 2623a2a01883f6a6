/*
 * Declares the call that fills a SearchActivity's injected fields.
 */
package com.zenmeria.healthdoc.workbench.component;

import com.zenmeria.healthdoc.workbench.ui.activity.SearchActivity;

public interface SearchActivityInjector {
    void injectMembers(SearchActivity searchActivity);
}
