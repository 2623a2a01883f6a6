/*
 * Adapts SearchWorkPlanModule.provideSearchAdapter to the Factory interface: each get calls the
 * module afresh and rejects a null adapter with NullPointerException. The component wraps it in
 * DoubleCheck so that one instance is reused.
 */
package com.zenmeria.healthdoc.workplan.di.module;

import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchWorkPlanAdapterFactory implements Factory<WorkPlanAdapter> {
  private final SearchWorkPlanModule module;

  public SearchWorkPlanAdapterFactory(SearchWorkPlanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WorkPlanAdapter get() {
    return Preconditions.checkNotNull(
        module.provideSearchAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkPlanAdapter> create(SearchWorkPlanModule module) {
    return new SearchWorkPlanAdapterFactory(module);
  }
}
