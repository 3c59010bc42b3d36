package com.alrelio.threesixty.base.activity;

import android.app.Activity;

/**
 * b() forwards to the module on every call. The assert on module is only checked when assertions
 * are enabled.
 */
public final class ActivityModuleProvideActivityFactory
    implements a.a.b_2<Activity> {
  private final ActivityModule module;

  public ActivityModuleProvideActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity b() {
    return provideActivity();
  }

  public Activity provideActivity() {
    return a.a.d.a(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Activity> create(ActivityModule module) {
    return new ActivityModuleProvideActivityFactory(module);
  }
}
