/*
 * Factory<Dialog> that passes the Activity from activityProvider to
 * ActivityModule.provideLoadingDialog and rejects a null result through
 * Preconditions.checkNotNull. DaggerActivityComponent registers it without DoubleCheck and hands
 * it the cached activityProvider, so the Activity is shared but the dialogs are not.
 */
package com.alrelio.threesixty.base.activity;

import android.app.Activity;
import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModuleProvideDialogFactory
    implements Factory<Dialog> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public ActivityModuleProvideDialogFactory(
      ActivityModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Dialog get() {
    return provideLoadingDialog();
  }

  /**
   * activityProvider.get() is read on each call, and the module builds a new Dialog each time. Two
   * calls therefore give two different dialogs.
   */
  public Dialog provideLoadingDialog() {
    // If the module returns null, checkNotNull throws a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(
        module.provideLoadingDialog(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dialog> create(
      ActivityModule module, Provider<Activity> activityProvider) {
    return new ActivityModuleProvideDialogFactory(module, activityProvider);
  }
}
