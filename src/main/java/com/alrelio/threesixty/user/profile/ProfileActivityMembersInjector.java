/*
 * Fills the injectable fields of a ProfileActivity from six Dagger providers. The constructor, or
 * create, only stores the providers. injectMembers then calls get on four of them and writes each
 * value into the activity's fields. The two Context providers are not read here; they are passed
 * to static BaseActivity_MembersInjector helpers. The presenter is assigned last, after the
 * dialog, bottom sheet, preferences store and both contexts.
 */
package com.alrelio.threesixty.user.profile;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<Dialog> dialog;

  private final Provider<BottomSheetLayout> bottomSheetLayout;

  private final Provider<PrefsFileStore> sessionPreferences;

  /**
   * Two providers share the type Context, so only their position in the constructor tells them
   * apart. Swapping those arguments still compiles and injects each context into the other's
   * field.
   */
  private final Provider<Context> context;

  private final Provider<Context> activityContext;

  private final Provider<ProfilePresenter> presenter;

  public ProfileActivityMembersInjector(
      Provider<Dialog> dialog,
      Provider<BottomSheetLayout> bottomSheetLayout,
      Provider<PrefsFileStore> sessionPreferences,
      Provider<Context> context,
      Provider<Context> activityContext,
      Provider<ProfilePresenter> presenter) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, with a NullPointerException, when injectMembers calls it.
    assert dialog != null;
    this.dialog = dialog;
    assert bottomSheetLayout != null;
    this.bottomSheetLayout = bottomSheetLayout;
    assert sessionPreferences != null;
    this.sessionPreferences = sessionPreferences;
    assert context != null;
    this.context = context;
    assert activityContext != null;
    this.activityContext = activityContext;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<Dialog> dialog,
      Provider<BottomSheetLayout> bottomSheetLayout,
      Provider<PrefsFileStore> sessionPreferences,
      Provider<Context> context,
      Provider<Context> activityContext,
      Provider<ProfilePresenter> presenter) {
    return new ProfileActivityMembersInjector(dialog, bottomSheetLayout, sessionPreferences, context, activityContext, presenter);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Rejecting null here gives a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = dialog.get();
    instance.bottomSheet = bottomSheetLayout.get();
    instance.dataManager = sessionPreferences.get();
    // The base-class helpers take the provider itself rather than a resolved value.
    com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector.injectContext(instance, context);
    com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector.injectAppContext(instance, activityContext);
    instance.presenter = presenter.get();
  }
}
