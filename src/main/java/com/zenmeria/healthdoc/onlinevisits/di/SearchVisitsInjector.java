/*
 * Declares the inject method that fills a SearchVisitsActivity's dependencies.
 */
package com.zenmeria.healthdoc.onlinevisits.di;

import com.zenmeria.healthdoc.onlinevisits.ui.activity.SearchVisitsActivity;

public interface SearchVisitsInjector {

    void inject(SearchVisitsActivity searchVisitsActivity);
}
