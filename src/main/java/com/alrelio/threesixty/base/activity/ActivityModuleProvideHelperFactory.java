package com.alrelio.threesixty.base.activity;

import com.alrelio.threesixty.util.DeviceIdentifier;

/**
 * Delegates to module.provideHelper() on every b() call. DaggerActivityComponent wraps this
 * factory with a.a.a_2.a.
 */
public final class ActivityModuleProvideHelperFactory
    implements a.a.b_2<DeviceIdentifier> {
  private final ActivityModule module;

  public ActivityModuleProvideHelperFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceIdentifier b() {
    return provideHelper();
  }

  public DeviceIdentifier provideHelper() {
    return a.a.d.a(module.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<DeviceIdentifier> create(ActivityModule module) {
    return new ActivityModuleProvideHelperFactory(module);
  }
}
