package com.alrelio.threesixty.base.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module again, so nothing is cached here. The assert on module only runs when
 * assertions are enabled.
 */
public final class ActivityModuleProvideContextFactory
    implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModuleProvideContextFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityModuleProvideContextFactory(module);
  }
}
