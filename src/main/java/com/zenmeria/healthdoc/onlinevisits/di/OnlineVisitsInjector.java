/*
 * Declares the inject method that fills an OnlineVisitsFragment's dependencies.
 */
package com.zenmeria.healthdoc.onlinevisits.di;

import com.zenmeria.healthdoc.onlinevisits.ui.fragment.OnlineVisitsFragment;

public interface OnlineVisitsInjector {

    void inject(OnlineVisitsFragment onlineVisitsFragment);
}
