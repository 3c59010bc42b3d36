/*
 * Fills a ProfileFragmentAbout's injected fields from six providers: the five used for
 * ProfileFragment plus one for Picasso. create is a factory. injectMembers sends the context and
 * activity providers through BaseFragment_MembersInjector, then calls get on the other four and
 * stores each result directly in the fragment. The fragment's picasso field is set only here. The
 * icon adapters built in onViewCreated get whatever this call stored, or null if it has not run by
 * then.
 */
package com.alrelio.threesixty.user.about;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.contract.BaseFragment_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragmentAboutMembersInjector implements MembersInjector<ProfileFragmentAbout> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetLayoutProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public ProfileFragmentAboutMembersInjector(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetLayoutProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Picasso> picassoProvider) {
    // Asserts run only with assertions enabled. Without them a null provider is kept and fails
    // only when injectMembers calls get on it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert bottomSheetLayoutProvider != null;
    this.bottomSheetLayoutProvider = bottomSheetLayoutProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ProfileFragmentAbout> create(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetLayoutProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Picasso> picassoProvider) {
    return new ProfileFragmentAboutMembersInjector(
        contextProvider, activityProvider, dialogProvider, bottomSheetLayoutProvider, dataManagerProvider, picassoProvider);
  }

  @Override
  public void injectMembers(ProfileFragmentAbout instance) {
    // A null fragment is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // As in the profile injector, context and activity go through the base class helpers, which
    // take the providers themselves.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    instance.progressDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetLayoutProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // picasso is package-visible in ProfileFragmentAbout, which lets this class in the same
    // package assign it.
    instance.picasso = picassoProvider.get();
  }
}
