/*
 * Writes the injectable fields of a ProfileFragmentSettings from six Dagger providers. The two
 * base-fragment fields, context and activity, go through BaseFragment_MembersInjector helpers
 * first. The remaining four are assigned directly from each provider's get, with the presenter
 * last. The constructor only stores the providers, so nothing is resolved until injectMembers
 * runs.
 */
package com.alrelio.threesixty.user.settings;

import dagger.MembersInjector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

public final class ProfileFragmentSettingsMembersInjector implements MembersInjector<ProfileFragmentSettings> {
  private final Provider<Context> context;

  private final Provider<Activity> activity;

  private final Provider<Dialog> dialog;

  private final Provider<BottomSheetLayout> bottomSheetLayout;

  private final Provider<PrefsFileStore> sessionPreferences;

  private final Provider<SettingsPresenter> presenter;

  public ProfileFragmentSettingsMembersInjector(
      Provider<Context> context,
      Provider<Activity> activity,
      Provider<Dialog> dialog,
      Provider<BottomSheetLayout> bottomSheetLayout,
      Provider<PrefsFileStore> sessionPreferences,
      Provider<SettingsPresenter> presenter) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert context != null;
    this.context = context;
    assert activity != null;
    this.activity = activity;
    assert dialog != null;
    this.dialog = dialog;
    assert bottomSheetLayout != null;
    this.bottomSheetLayout = bottomSheetLayout;
    assert sessionPreferences != null;
    this.sessionPreferences = sessionPreferences;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<ProfileFragmentSettings> create(
      Provider<Context> context,
      Provider<Activity> activity,
      Provider<Dialog> dialog,
      Provider<BottomSheetLayout> bottomSheetLayout,
      Provider<PrefsFileStore> sessionPreferences,
      Provider<SettingsPresenter> presenter) {
    return new ProfileFragmentSettingsMembersInjector(context, activity, dialog, bottomSheetLayout, sessionPreferences, presenter);
  }

  @Override
  public void injectMembers(ProfileFragmentSettings instance) {
    // Rejecting null here gives a clear message instead of failing inside the first helper call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.alrelio.threesixty.base.contract.BaseFragment_MembersInjector.injectContext(instance, context);
    com.alrelio.threesixty.base.contract.BaseFragment_MembersInjector.injectActivity(instance, activity);
    instance.progressDialog = dialog.get();
    instance.bottomSheet = bottomSheetLayout.get();
    instance.dataManager = sessionPreferences.get();
    // Writes the fragment's package-private presenter field, which is why this injector sits in
    // the fragment's package.
    instance.presenter = presenter.get();
  }
}
