/*
 * Declares the inject method that fills a VisitsDetailActivity's dependencies.
 */
package com.zenmeria.healthdoc.onlinevisits.di;

import com.zenmeria.healthdoc.onlinevisits.ui.activity.VisitsDetailActivity;

public interface VisitsDetailInjector {

    void inject(VisitsDetailActivity visitsDetailActivity);
}
