/*
 * Shows the settings screen and handles logout. A click on the logout row, bound through
 * ButterKnife's @OnClick, inflates a confirmation sheet into the activity's bottom sheet layout.
 * Yes asks SettingsPresenter to send a push-token update for the stored user id, then clears the
 * session and restarts at SplashActivity. No dismisses the sheet. The members injector, reached
 * through inject, sets the presenter and the other fields, and onDestroy disposes the presenter.
 */
package com.alrelio.threesixty.user.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.contract.BaseFragment;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.splash.SplashActivity;

public class ProfileFragmentSettings extends BaseFragment
    implements SettingsContract.View {

  /**
   * Package-private and unannotated; ProfileFragmentSettingsMembersInjector writes it directly,
   * which works only from the same package.
   */
  SettingsPresenter presenter;

  @Override
  public View createView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_profile_settings, container, false);
  }

  @Override
  protected MvpView getMvpView() {
    return this;
  }

  @Override
  protected void inject(ActivityInjector activityInjector) {
    activityInjector.inject(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupBottomSheet();
  }

  public void setupBottomSheet() {
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void showMessage(String msg, boolean isError) {
  }

  @OnClick(R.id.llLogout)
  public void logout() {

    // Looked up from the hosting activity on each click rather than taken from the injected
    // bottomSheet field. findViewById returns null when the layout has no view with that id.
    BottomSheetLayout bottomSheetLayout =
        getActivity().findViewById(R.id.bottomsheet);

    // Inflated with attachToRoot false, so that showWithSheetView adds the view itself.
    View view = LayoutInflater.from(context).inflate(
        R.layout.bottomsheet_with_actions,
        bottomSheetLayout,
        false);

    // The title row is hidden and the description is set to 24sp, so the question alone fills the
    // sheet.
    view.findViewById(R.id.llBottomSheetTitle).setVisibility(View.GONE);

    ((TextView) view.findViewById(R.id.tvBottomSheetDescription)).setText(
        R.string.sure_want_to_logout);
    ((TextView) view.findViewById(R.id.tvBottomSheetDescription)).setTextSize(
        TypedValue.COMPLEX_UNIT_SP, 24);

    // One listener serves both buttons and branches on the id of the clicked view.
    View.OnClickListener listener = (v) -> {
      switch (v.getId()) {

        case R.id.btnYes:
          // getUserId is evaluated before logout runs, so the request carries the user being
          // signed out even though logout removes the stored UserID key.
          presenter.updatePushToken(dataManager.getUserId());
          presenter.logout();
          logoutAndOpenSplash();
          break;

        case R.id.btnNo:
          bottomSheetLayout.dismissSheet();
          break;
      }
    };

    view.findViewById(R.id.btnYes).setOnClickListener(listener);
    view.findViewById(R.id.btnNo).setOnClickListener(listener);
    bottomSheetLayout.showWithSheetView(view);
  }

  public void logoutAndOpenSplash() {
    Intent intent = new Intent(context, SplashActivity.class);
    // CLEAR_TASK removes every activity of the signed-in session, so Back cannot return to one.
    // The finish() below also removes this activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    getActivity().finish();
  }

  @Override
  public void onDestroy() {
    // The presenter stays null if injection never ran, so dispose is guarded.
    if (presenter != null) {
      presenter.dispose();
    }
    super.onDestroy();
  }
}
