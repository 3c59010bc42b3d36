/*
 * Fills the injected fields of a SplashActivity from six providers stored at construction time.
 * The five base activity fields are handled as in the other activity injectors: three are direct
 * assignments and the two contexts go through BaseActivity_MembersInjector. The presenter is
 * fetched last. Each injectMembers call runs get() once on every provider.
 */
package com.alrelio.threesixty.splash;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Dialog> loadingDialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<SplashPresenterImpl> presenterProvider;

  /**
   * The two Context providers share a type, so callers must keep them in this order.
   */
  public SplashActivity_MembersInjector(
      Provider<Dialog> loadingDialogProvider, 
      Provider<BottomSheetLayout> bottomSheetProvider, 
      Provider<PrefsFileStore> dataManagerProvider, 
      Provider<Context> contextProvider, 
      Provider<Context> appContextProvider, 
      Provider<SplashPresenterImpl> presenterProvider) {
    // These asserts are active only when assertions are enabled; a null provider would otherwise
    // fail later, in injectMembers.
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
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

  /**
   * Static factory mirroring the constructor, taking the same six providers in the same order.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<Dialog> loadingDialogProvider, 
      Provider<BottomSheetLayout> bottomSheetProvider, 
      Provider<PrefsFileStore> dataManagerProvider, 
      Provider<Context> contextProvider, 
      Provider<Context> appContextProvider, 
      Provider<SplashPresenterImpl> presenterProvider) {
    return new SplashActivity_MembersInjector(
        loadingDialogProvider,
        bottomSheetProvider,
        dataManagerProvider,
        contextProvider,
        appContextProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Rejects a null activity before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes require these BaseActivity fields to be visible from this package.
    instance.loadingDialog = loadingDialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // Context and application context are set through the base injector's helpers.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    // The presenter is assigned after the base fields and contexts, so those are already in place
    // by the time it is set.
    instance.presenter = presenterProvider.get();
  }
}
