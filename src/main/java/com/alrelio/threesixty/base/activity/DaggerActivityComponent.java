package com.alrelio.threesixty.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.android.AppGraph;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.DeviceIdentifier;
import com.squareup.picasso.s;

/**
 * Activity-level graph. Activity objects come from ActivityModule, and app-wide ones come from
 * AppGraph through the nested providers.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private javax.a.a_2<Context> appContextProvider;
  private javax.a.a_2<Context> activityContextProvider;
  private javax.a.a_2<Activity> activityProvider;
  private javax.a.a_2<AlrelioApi> dataSourceProvider;
  private javax.a.a_2<com.alrelio.threesixty.base.scheduler.SchedulerProvider> schedulerProvider;
  private javax.a.a_2<s> picassoProvider;
  private javax.a.a_2<DeviceIdentifier> helperProvider;
  private javax.a.a_2<Dialog> loadingDialogProvider;
  private javax.a.a_2<BottomSheetLayout> bottomSheetProvider;
  private javax.a.a_2<PrefsFileStore> dataManagerProvider;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * activityProvider must be assigned before loadingDialogProvider, which takes it as a
   * constructor argument and would otherwise receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appContextProvider = new AppContextProvider(builder.alrelioComponent);
    this.activityContextProvider =
        ActivityModuleProvideContextFactory.create(builder.activityModule);
    this.activityProvider =
        a.a.a_2.a(ActivityModuleProvideActivityFactory.create(builder.activityModule));
    this.dataSourceProvider = new DataSourceProvider(builder.alrelioComponent);
    // The nested SchedulerProvider shares its simple name with the scheduler type, so both are
    // written fully qualified.
    this.schedulerProvider = new com.alrelio.threesixty.base.activity.DaggerActivityComponent.SchedulerProvider(
      builder.alrelioComponent);
    this.picassoProvider = new PicassoProvider(builder.alrelioComponent);
    this.helperProvider = a.a.a_2.a(ActivityModuleProvideHelperFactory.create(builder.activityModule));
    // Unlike the activity, helper and bottom sheet providers, this one is not wrapped, so each
    // getLoadingDialog() builds a new dialog.
    this.loadingDialogProvider =
        ActivityModuleProvideDialogFactory.create(builder.activityModule, activityProvider);
    this.bottomSheetProvider =
        a.a.a_2.a(ActivityModuleProvideBottomSheetFactory.create(builder.activityModule));
    this.dataManagerProvider = new DataManagerProvider(builder.alrelioComponent);
  }

  @Override
  public Context getAppContext() {
    return appContextProvider.b();
  }

  @Override
  public Context getActivityContext() {
    return activityContextProvider.b();
  }

  @Override
  public Activity getActivity() {
    return activityProvider.b();
  }

  @Override
  public AlrelioApi getDataSource() {
    return dataSourceProvider.b();
  }

  @Override
  public com.alrelio.threesixty.base.scheduler.SchedulerProvider getSchedulerProvider() {
    return schedulerProvider.b();
  }

  @Override
  public s getPicasso() {
    return picassoProvider.b();
  }

  @Override
  public DeviceIdentifier getHelper() {
    return helperProvider.b();
  }

  @Override
  public Dialog getLoadingDialog() {
    return loadingDialogProvider.b();
  }

  @Override
  public BottomSheetLayout getBottomSheet() {
    return bottomSheetProvider.b();
  }

  @Override
  public PrefsFileStore getDataManager() {
    return dataManagerProvider.b();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppGraph alrelioComponent;

    private Builder() {}

    /**
     * Both the module and AppGraph are required. A missing one fails here rather than on first
     * lookup.
     */
    public ActivityComponent build() {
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
      this.activityModule = a.a.d.a(activityModule);
      return this;
    }

    public Builder alrelioComponent(AppGraph alrelioComponent) {
      this.alrelioComponent = a.a.d.a(alrelioComponent);
      return this;
    }
  }

  /**
   * The AppGraph-backed providers hold no value of their own. Each b() asks the component again.
   */
  private static class AppContextProvider implements javax.a.a_2<Context> {
    private final AppGraph component;

    AppContextProvider(AppGraph component) {
      this.component = component;
    }

    @Override
    public Context b() {
      return a.a.d.a(
          component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataSourceProvider implements javax.a.a_2<AlrelioApi> {
    private final AppGraph component;

    DataSourceProvider(AppGraph component) {
      this.component = component;
    }

    @Override
    public AlrelioApi b() {
      return a.a.d.a(
          component.getRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProvider implements javax.a.a_2<com.alrelio.threesixty.base.scheduler.SchedulerProvider> {
    private final AppGraph component;

    SchedulerProvider(AppGraph component) {
      this.component = component;
    }

    @Override
    public com.alrelio.threesixty.base.scheduler.SchedulerProvider b() {
      return a.a.d.a(
          component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PicassoProvider implements javax.a.a_2<s> {
    private final AppGraph component;

    PicassoProvider(AppGraph component) {
      this.component = component;
    }

    @Override
    public s b() {
      return a.a.d.a(component.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements javax.a.a_2<PrefsFileStore> {
    private final AppGraph component;

    DataManagerProvider(AppGraph component) {
      this.component = component;
    }

    @Override
    public PrefsFileStore b() {
      return a.a.d.a(component.getSession(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
