/*
 * Factory<PresenterModule> that returns, through module.self(), the module it was built with,
 * after a null check. Every get() therefore yields that same instance, which lets consumers
 * receive the PresenterModule itself as a dependency.
 */
package com.alrelio.threesixty.base.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleProvideSelfFactory
    implements Factory<PresenterModule> {
  private final PresenterModule module;

  public PresenterModuleProvideSelfFactory(PresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PresenterModule get() {
    return provideSelf();
  }

  public PresenterModule provideSelf() {
    return Preconditions.checkNotNull(module.self(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterModule> create(PresenterModule module) {
    return new PresenterModuleProvideSelfFactory(module);
  }
}
