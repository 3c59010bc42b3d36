/*
 * Fills the injected fields of a SearchAreaActivity from seven providers. The constructor stores
 * each provider after asserting it is non-null; those asserts only run when Java assertions are
 * enabled. injectMembers draws a value from each provider at call time, in a fixed order. That
 * order is loading dialog, bottom sheet and data manager, then both contexts through the base
 * activity's injector helper, then presenter and scheduler. create is a static shortcut for the
 * constructor.
 */
package com.alrelio.threesixty.user.address.searchArea;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAreaMembersInjector
  implements MembersInjector<SearchAreaActivity>
{
  /**
   * Kept apart from contextProvider below; both supply a Context but fill different base-activity
   * fields.
   */
  private final Provider<Context> appContextProvider;
  private final Provider<BottomSheetLayout> bottomSheetProvider;
  private final Provider<PrefsFileStore> dataManagerProvider;
  private final Provider<Dialog> dialogProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * Passed as a provider to the base injector helper rather than being resolved here.
   */
  private final Provider<Context> contextProvider;
  private final Provider<SearchAreaPresenter> presenterProvider;

  public SearchAreaMembersInjector(Provider<Dialog> dialogProvider, Provider<BottomSheetLayout> bottomSheetProvider, Provider<PrefsFileStore> dataManagerProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider, Provider<SearchAreaPresenter> presenterProvider, Provider<SchedulerProvider> schedulerProvider)
  {
    // With assertions disabled, a null provider is stored silently and only fails when
    // injectMembers calls get on it.
    assert (dialogProvider != null);
    this.dialogProvider = dialogProvider;
    assert (bottomSheetProvider != null);
    this.bottomSheetProvider = bottomSheetProvider;
    assert (dataManagerProvider != null);
    this.dataManagerProvider = dataManagerProvider;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (appContextProvider != null);
    this.appContextProvider = appContextProvider;
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Takes its arguments in constructor order; a mix-up between the two Context providers would not
   * be caught by the compiler.
   */
  public static MembersInjector<SearchAreaActivity> create(Provider<Dialog> dialogProvider, Provider<BottomSheetLayout> bottomSheetProvider, Provider<PrefsFileStore> dataManagerProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider, Provider<SearchAreaPresenter> presenterProvider, Provider<SchedulerProvider> schedulerProvider)
  {
    return new SearchAreaMembersInjector(dialogProvider, bottomSheetProvider, dataManagerProvider, contextProvider, appContextProvider, presenterProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(SearchAreaActivity instance)
  {
    // Fails fast before any provider is called, so no provider does work for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // The two Context fields are filled by the base activity's helper, which is given the
    // providers themselves rather than values.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    // Each call gets whatever the presenter provider returns now; this class holds no presenter of
    // its own.
    instance.presenter = presenterProvider.get();
    instance.schedulerProvider = schedulerProvider.get();
  }
}
