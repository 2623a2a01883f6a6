/*
 * Wraps WorkPlanModule.provideAdapter as a Factory: each get takes a Context from the given
 * provider, builds the adapter through the module, and rejects a null result with
 * NullPointerException.
 */
package com.zenmeria.healthdoc.workplan.di.module;

import android.content.Context;

import com.zenmeria.healthdoc.workplan.ui.adapter.WorkPlanAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkPlanAdapterFactory implements Factory<WorkPlanAdapter> {
  private final WorkPlanModule module;

  private final Provider<Context> contextProvider;

  public WorkPlanAdapterFactory(WorkPlanModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkPlanAdapter get() {
    // The context is fetched on every get, so each call uses whatever the provider returns at that
    // moment. Nothing is cached at this level.
    return Preconditions.checkNotNull(
        module.provideAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkPlanAdapter> create(
      WorkPlanModule module, Provider<Context> contextProvider) {
    return new WorkPlanAdapterFactory(module, contextProvider);
  }
}
