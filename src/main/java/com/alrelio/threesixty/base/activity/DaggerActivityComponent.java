/*
 * Implements ActivityComponent by wiring each getter to a Provider created once in initialize from
 * an ActivityModule and an AppGraph. The application context, API source, schedulers, Picasso and
 * prefs store come from the AppGraph on every get, through small private providers. The
 * activity-bound values come from the ActivityModule factories. Only the activity, device helper
 * and bottom sheet providers are wrapped in DoubleCheck, so each of those is created once per
 * component. The activity context and loading dialog are recomputed on each call. Builder.build
 * requires both inputs before a component can exist.
 */
package com.alrelio.threesixty.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.android.AppGraph;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.DeviceIdentifier;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Context> appContextProvider;
  private Provider<Context> activityContextProvider;
  private Provider<Activity> activityProvider;
  private Provider<AlrelioApi> dataSourceProvider;
  private Provider<com.alrelio.threesixty.base.scheduler.SchedulerProvider> schedulerProvider;
  private Provider<Picasso> picassoProvider;
  private Provider<DeviceIdentifier> helperProvider;
  private Provider<Dialog> loadingDialogProvider;
  private Provider<BottomSheetLayout> bottomSheetProvider;
  private Provider<PrefsFileStore> dataManagerProvider;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appContextProvider = new AppContextProvider(builder.alrelioComponent);
    this.activityContextProvider =
        ActivityModuleProvideContextFactory.create(builder.activityModule);
    // activityProvider must be assigned before loadingDialogProvider below, because the dialog
    // factory captures this reference when it is created. Reordering would hand that factory null.
    this.activityProvider =
        DoubleCheck.provider(ActivityModuleProvideActivityFactory.create(builder.activityModule));
    this.dataSourceProvider = new DataSourceProvider(builder.alrelioComponent);
    this.schedulerProvider = new com.alrelio.threesixty.base.activity.DaggerActivityComponent.SchedulerProvider(
      builder.alrelioComponent);
    this.picassoProvider = new PicassoProvider(builder.alrelioComponent);
    // DoubleCheck keeps the first DeviceIdentifier for this component, so later getHelper() calls
    // skip DeviceIdentifier.getInstance.
    this.helperProvider = DoubleCheck.provider(ActivityModuleProvideHelperFactory.create(builder.activityModule));
    // Uses the cached activityProvider, so every dialog is built on the same Activity. Without
    // DoubleCheck, each getLoadingDialog() builds a fresh Dialog.
    this.loadingDialogProvider =
        ActivityModuleProvideDialogFactory.create(builder.activityModule, activityProvider);
    this.bottomSheetProvider =
        DoubleCheck.provider(ActivityModuleProvideBottomSheetFactory.create(builder.activityModule));
    this.dataManagerProvider = new DataManagerProvider(builder.alrelioComponent);
  }

  @Override
  public Context getAppContext() {
    return appContextProvider.get();
  }

  @Override
  public Context getActivityContext() {
    // Returns the same activity object as getActivity(), since ActivityModule returns the activity
    // for both, but this value is not cached.
    return activityContextProvider.get();
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public AlrelioApi getDataSource() {
    return dataSourceProvider.get();
  }

  @Override
  public com.alrelio.threesixty.base.scheduler.SchedulerProvider getSchedulerProvider() {
    return schedulerProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return picassoProvider.get();
  }

  @Override
  public DeviceIdentifier getHelper() {
    return helperProvider.get();
  }

  @Override
  public Dialog getLoadingDialog() {
    return loadingDialogProvider.get();
  }

  @Override
  public BottomSheetLayout getBottomSheet() {
    return bottomSheetProvider.get();
  }

  @Override
  public PrefsFileStore getDataManager() {
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppGraph alrelioComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Both setters reject null when called, so these checks only catch a setter that was never
      // called.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (alrelioComponent == null) {
        throw new IllegalStateException(AppGraph.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder alrelioComponent(AppGraph alrelioComponent) {
      this.alrelioComponent = Preconditions.checkNotNull(alrelioComponent);
      return this;
    }
  }

  /**
   * The AppGraph-backed providers hold no value of their own. Each get() asks the component again.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final AppGraph component;

    AppContextProvider(AppGraph component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataSourceProvider implements Provider<AlrelioApi> {
    private final AppGraph component;

    DataSourceProvider(AppGraph component) {
      this.component = component;
    }

    @Override
    public AlrelioApi get() {
      // AppGraph.getRepository() is what getDataSource() returns.
      return Preconditions.checkNotNull(
          component.getRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This nested class has the same simple name as the scheduler interface, which is why the
   * surrounding code names that interface by its full package path.
   */
  private static class SchedulerProvider implements Provider<com.alrelio.threesixty.base.scheduler.SchedulerProvider> {
    private final AppGraph component;

    SchedulerProvider(AppGraph component) {
      this.component = component;
    }

    @Override
    public com.alrelio.threesixty.base.scheduler.SchedulerProvider get() {
      return Preconditions.checkNotNull(
          component.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PicassoProvider implements Provider<Picasso> {
    private final AppGraph component;

    PicassoProvider(AppGraph component) {
      this.component = component;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(component.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements Provider<PrefsFileStore> {
    private final AppGraph component;

    DataManagerProvider(AppGraph component) {
      this.component = component;
    }

    @Override
    public PrefsFileStore get() {
      // AppGraph.getSession() supplies the PrefsFileStore that getDataManager() returns.
      return Preconditions.checkNotNull(component.getSession(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
