/*
 * Factory<DeviceIdentifier> that gets its value from ActivityModule.provideHelper, which calls
 * DeviceIdentifier.getInstance with the activity. A null result throws through
 * Preconditions.checkNotNull.
 */
package com.alrelio.threesixty.base.activity;

import com.alrelio.threesixty.util.DeviceIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to module.provideHelper() on every get() call. DaggerActivityComponent wraps this
 * factory with DoubleCheck.provider.
 */
public final class ActivityModuleProvideHelperFactory
    implements Factory<DeviceIdentifier> {
  private final ActivityModule module;

  public ActivityModuleProvideHelperFactory(ActivityModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module fails later, on
    // the first get(), with a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceIdentifier get() {
    return provideHelper();
  }

  public DeviceIdentifier provideHelper() {
    return Preconditions.checkNotNull(module.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceIdentifier> create(ActivityModule module) {
    return new ActivityModuleProvideHelperFactory(module);
  }
}
