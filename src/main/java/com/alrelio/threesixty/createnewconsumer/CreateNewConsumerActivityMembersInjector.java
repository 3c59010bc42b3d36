/*
 * Dagger members injector for CreateNewConsumerActivity. It holds providers for the base
 * activity's dialog, bottom sheet, data manager and two contexts, plus the presenter.
 * injectMembers fills the base fields directly, then sets the context fields through
 * BaseActivity's helpers, and assigns the presenter last. create is a static factory that builds
 * the injector from the same six providers.
 */
package com.alrelio.threesixty.createnewconsumer;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNewConsumerActivityMembersInjector
    implements MembersInjector<CreateNewConsumerActivity> {
  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<CreateNewConsumerPresenterImpl> presenterProvider;

  public CreateNewConsumerActivityMembersInjector(Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<CreateNewConsumerPresenterImpl> presenterProvider) {
    // Checked only when assertions are enabled; with them off, a null provider fails at injection
    // time instead.
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert bottomSheetProvider != null;
    this.bottomSheetProvider = bottomSheetProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateNewConsumerActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<CreateNewConsumerPresenterImpl> presenterProvider) {
    return new CreateNewConsumerActivityMembersInjector(
        dialogProvider,
        bottomSheetProvider,
        dataManagerProvider,
        contextProvider,
        appContextProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(CreateNewConsumerActivity instance) {
    // A null activity is rejected at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // Both context fields are set through the base class's injector helpers rather than by direct
    // assignment.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    // The presenter field is package-visible in the activity, which is what allows this direct
    // assignment.
    instance.presenter = presenterProvider.get();
  }
}
