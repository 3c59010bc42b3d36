package com.alrelio.threesixty.user.address.searchArea;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the search activity's fields from providers. Each get() runs at injection time, so a
 * provider's scope decides whether the activity shares an instance with others.
 */
public final class SearchAreaMembersInjector
  implements MembersInjector<SearchAreaActivity>
{
  private final Provider<Context> appContextProvider;
  private final Provider<BottomSheetLayout> bottomSheetProvider;
  private final Provider<PrefsFileStore> dataManagerProvider;
  private final Provider<Dialog> dialogProvider;
  private final Provider<SchedulerProvider> helperProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SearchAreaPresenter> presenterProvider;

  /**
   * Parameter order is dialog, bottom sheet, prefs store, context, app context, presenter,
   * scheduler. The two Context providers have the same type, so swapping the fourth and fifth
   * arguments still compiles but injects the wrong context.
   */
  public SearchAreaMembersInjector(Provider<Dialog> paramProvider, Provider<BottomSheetLayout> paramProvider2, Provider<PrefsFileStore> paramProvider3, Provider<Context> paramProvider4, Provider<Context> paramProvider5, Provider<SearchAreaPresenter> paramProvider6, Provider<SchedulerProvider> paramProvider7)
  {
    // These null checks run only with assertions enabled. Otherwise a null provider fails later,
    // on get().
    assert (paramProvider != null);
    dialogProvider = paramProvider;
    assert (paramProvider2 != null);
    bottomSheetProvider = paramProvider2;
    assert (paramProvider3 != null);
    dataManagerProvider = paramProvider3;
    assert (paramProvider4 != null);
    contextProvider = paramProvider4;
    assert (paramProvider5 != null);
    appContextProvider = paramProvider5;
    assert (paramProvider6 != null);
    presenterProvider = paramProvider6;
    assert (paramProvider7 != null);
    helperProvider = paramProvider7;
  }

  public static MembersInjector<SearchAreaActivity> create(Provider<Dialog> paramProvider, Provider<BottomSheetLayout> paramProvider2, Provider<PrefsFileStore> paramProvider3, Provider<Context> paramProvider4, Provider<Context> paramProvider5, Provider<SearchAreaPresenter> paramProvider6, Provider<SchedulerProvider> paramProvider7)
  {
    return new SearchAreaMembersInjector(paramProvider, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7);
  }

  @Override
  public void injectMembers(SearchAreaActivity paramSearchAreaActivity)
  {
    if (paramSearchAreaActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    paramSearchAreaActivity.loadingDialog = dialogProvider.get();
    paramSearchAreaActivity.bottomSheet = bottomSheetProvider.get();
    paramSearchAreaActivity.dataManager = dataManagerProvider.get();
    // Both contexts are set through the base activity's injector helpers rather than assigned
    // here.
    BaseActivity_MembersInjector.injectContext(paramSearchAreaActivity, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(paramSearchAreaActivity, appContextProvider);
    paramSearchAreaActivity.presenter = presenterProvider.get();
    paramSearchAreaActivity.schedulerProvider = helperProvider.get();
  }
}
