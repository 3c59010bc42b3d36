package com.alrelio.threesixty.base.activity;

import android.content.Context;

/**
 * Each b() asks the module again, so nothing is cached here. The assert on module only runs when
 * assertions are enabled.
 */
public final class ActivityModuleProvideContextFactory
    implements a.a.b_2<Context> {
  private final ActivityModule module;

  public ActivityModuleProvideContextFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context b() {
    return provideContext();
  }

  public Context provideContext() {
    return a.a.d.a(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Context> create(ActivityModule module) {
    return new ActivityModuleProvideContextFactory(module);
  }
}
