package com.alrelio.threesixty.base.activity;

import android.app.Activity;
import android.app.Dialog;

public final class ActivityModuleProvideDialogFactory
    implements a.a.b_2<Dialog> {
  private final ActivityModule module;

  private final javax.a.a_2<Activity> activityProvider;

  public ActivityModuleProvideDialogFactory(
      ActivityModule module, javax.a.a_2<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Dialog b() {
    return provideLoadingDialog();
  }

  /**
   * activityProvider.b() is read on each call, and the module builds a new Dialog each time. Two
   * calls therefore give two different dialogs.
   */
  public Dialog provideLoadingDialog() {
    return a.a.d.a(
        module.provideLoadingDialog(activityProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Dialog> create(
      ActivityModule module, javax.a.a_2<Activity> activityProvider) {
    return new ActivityModuleProvideDialogFactory(module, activityProvider);
  }
}
