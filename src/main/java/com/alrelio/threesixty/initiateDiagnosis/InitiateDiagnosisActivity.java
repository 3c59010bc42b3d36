/*
 * Screen for starting a diagnosis on one service request. It reads the request from its intent,
 * rejects missing or zero ids, and only then builds the toolbar, the mode tabs and a grid of
 * selectable issue chips. The selected state of the four tab TextViews is the only record of full
 * or custom and prompt or silent mode. The initiate button opens a sheet to choose notification or
 * QR code, then a confirmation sheet whose affirmative button hands ids, issues and flags to the
 * presenter. The presenter answers through onDiagnosisInitiated, which closes the screen, or
 * showQRCode, which replaces it.
 */
package com.alrelio.threesixty.initiateDiagnosis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.models.QRCode;
import com.alrelio.threesixty.initiateDiagnosis.showQRCode.ShowQRCodeActivity;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.util.AppUtils;
import com.alrelio.threesixty.util.DiagnosisConfigUtils;

import java.util.ArrayList;

public class InitiateDiagnosisActivity extends BaseActivity
    implements DiagnosisContract.DiagnosisView {
  /**
   * Extra key shared by createIntent, which writes the parcelable, and readServiceRequest, which
   * reads it back.
   */
  private final static String CONSUMER_SERVICE_REQUEST = "ConsumerServiceRequest";

  /**
   * Package-private so the injector in this package can assign it; onDestroy checks it for null
   * before use.
   */
  InitiateDiagnosisPresenter presenter;
  @BindView(R.id.rvDiagnosisGroup) RecyclerView rvDiagnosisGroup;
  @BindView(R.id.rlDiagnosisGroup) RelativeLayout rlDiagnosisGroup;
  @BindView(R.id.tvPrompt) TextView tvPrompt;
  @BindView(R.id.tvSilent) TextView tvSilent;
  @BindView(R.id.tvFull) TextView tvFull;
  @BindView(R.id.tvCustom) TextView tvCustom;
  @BindView(R.id.btnInitiateDiagnosis) Button btnInitiateDiagnosis;

  /**
   * Stays null when there are no diagnosis groups, so every reader checks it before use.
   */
  private IssueAdapter issueAdapter;
  /**
   * These three ids stay 0 unless readServiceRequest accepts the request; they are sent unchanged
   * with the dispatch.
   */
  private int consumerId;
  private int consumerProductId;
  private int consumerServiceRequestId;

  public static Intent createIntent(Context context, ConsumerServiceRequest consumerServiceRequest) {
    Intent intent = new Intent(context, InitiateDiagnosisActivity.class);
    intent.putExtra(CONSUMER_SERVICE_REQUEST, consumerServiceRequest);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is set before readServiceRequest because its success path reaches initComponent,
    // which uses the layout's views.
    setContentView(R.layout.activity_initiate_diagnosis);
    readServiceRequest();
  }

  @Override protected MvpView getMvpView() {
    return this;
  }

  @Override protected void inject(ActivityInjector injector) {
    injector.inject(this);
  }

  @Override protected boolean usesCalligraphy() {
    return false;
  }

  private void readServiceRequest() {
    // A missing extra gives null here, which the following check turns into the error message.
    ConsumerServiceRequest consumerServiceRequest =
        getIntent().getParcelableExtra(CONSUMER_SERVICE_REQUEST);
    // Each getter is checked for null before its value is unboxed into an int field, since
    // unboxing null would throw.
    if (consumerServiceRequest == null
        || consumerServiceRequest.getConsumerID() == null
        || consumerServiceRequest.getConsumerProductID() == null
        || consumerServiceRequest.getConsumerServiceRequestID() == null) {
      showMessage(getString(R.string.something_went_wrong), true);
      return;
    }
    consumerId = consumerServiceRequest.getConsumerID();
    consumerProductId = consumerServiceRequest.getConsumerProductID();
    consumerServiceRequestId = consumerServiceRequest.getConsumerServiceRequestID();
    // Zero is rejected as well; on either early return the toolbar, tabs and issue list are never
    // set up.
    if (consumerId == 0 || consumerProductId == 0 || consumerServiceRequestId == 0) {
      showMessage(getString(R.string.something_went_wrong), true);
      return;
    }
    initComponent();
  }

  public void initComponent() {
    setupToolbar(
        getString(R.string.initiate_diagnosis),
        R.color.toolbar_text,
        R.color.toolbar,
        R.drawable.ic_back);
    setupTabs();
    setupIssueList();
  }

  private void setupTabs() {
    // Default modes are prompt and full, the same pair the prompt and full tab handlers select.
    tvPrompt.setSelected(true);
    tvSilent.setSelected(false);
    tvFull.setSelected(true);
    tvCustom.setSelected(false);
  }

  private void setupIssueList() {
    ArrayList<String> diagnosisGroups = DiagnosisConfigUtils.getDiagnosisGroups();
    // Holds one width per diagnosis group, indexed by adapter position, for the span lookup below.
    final ArrayList<Integer> issueWidths = new ArrayList<>();
    if (diagnosisGroups != null && diagnosisGroups.size() > 0) {
      // One span per pixel of usable width, so each issue spans its measured width
      int spanCount = AppUtils.getScreenWidth() - AppUtils.dpToPx(64.0F, context);
      for (int index = 0; index < diagnosisGroups.size(); index++) {
        issueWidths.add(measureIssueWidth(diagnosisGroups.get(index), spanCount));
      }
      issueAdapter = new IssueAdapter(diagnosisGroups);
      // Every chip toggle rechecks whether the initiate button should show in custom mode.
      issueAdapter.setListener((v, item) -> updateInitiateButton());
      GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

        @Override public int getSpanSize(int position) {
          // For example, a 1080 px screen with 64 dp equal to 192 px gives 888 spans; a chip
          // measured at 200 px plus 12 px of margin takes 212 spans, and a 1000 px chip is capped
          // at 888, a full row.
          int width = issueWidths.get(position);
          return width >= spanCount ? spanCount : width;
        }
      });
      rvDiagnosisGroup.setLayoutManager(gridLayoutManager);
      rvDiagnosisGroup.setAdapter(issueAdapter);
      // Allowed because the adapter is built once from a fixed list of groups.
      rvDiagnosisGroup.setHasFixedSize(true);
    }
  }

  @OnClick(R.id.tvFull) void clickedFullDiagnosis() {
    // Full mode hides the issue grid, and the button then always shows.
    tvFull.setSelected(true);
    tvCustom.setSelected(false);
    rlDiagnosisGroup.setVisibility(View.GONE);
    updateInitiateButton();
  }

  @OnClick(R.id.tvCustom) void clickedCustomDiagnosis() {
    // Custom mode shows the grid; the button shows only when at least one issue is selected.
    tvFull.setSelected(false);
    tvCustom.setSelected(true);
    rlDiagnosisGroup.setVisibility(View.VISIBLE);
    updateInitiateButton();
  }

  @OnClick(R.id.tvPrompt) void clickedPromptDiagnosis() {
    // Prompt and silent form a pair separate from full and custom and do not affect button
    // visibility.
    tvPrompt.setSelected(true);
    tvSilent.setSelected(false);
  }

  @OnClick(R.id.tvSilent) void clickedSilentDiagnosis() {
    tvPrompt.setSelected(false);
    tvSilent.setSelected(true);
  }

  @OnClick(R.id.btnInitiateDiagnosis) void onClickedInitiateDiagnosis() {
    showDiagnosisOptions();
  }

  /**
   * Builds the first sheet, asking whether to start through a notification or through a QR code.
   */
  private void showDiagnosisOptions() {
    final BottomSheetLayout bottomSheetLayout =
        findViewById(R.id.bottomsheet);
    View contentView =
        LayoutInflater.from(context).inflate(R.layout.bottomsheet_with_actions, bottomSheetLayout,
            false);
    contentView.findViewById(R.id.llBottomSheetTitle).setVisibility(View.GONE);
    ((TextView) contentView.findViewById(R.id.tvBottomSheetDescription)).setText(
        getString(R.string.initiate_diagnosis_through));
    ((TextView) contentView.findViewById(R.id.tvBottomSheetDescription)).setTextSize(
        TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_normal));
    ((TextView) contentView.findViewById(R.id.btnYes)).setText(getString(R.string.notification));
    ((TextView) contentView.findViewById(R.id.btnNo)).setText(getString(R.string.qr_code));
    // btnNo carries the QR code label and passes job id 11; btnYes carries the notification label
    // and passes 10; each sheet closes before the next one opens.
    View.OnClickListener onClickListener = view -> {
      switch (view.getId()) {
        case R.id.btnNo:
          bottomSheetLayout.dismissSheet();
          confirmDiagnosis(11);
          break;
        case R.id.btnYes:
          bottomSheetLayout.dismissSheet();
          confirmDiagnosis(10);
          break;
        default:
          break;
      }
    };
    contentView.findViewById(R.id.btnYes).setOnClickListener(onClickListener);
    contentView.findViewById(R.id.btnNo).setOnClickListener(onClickListener);
    bottomSheetLayout.showWithSheetView(contentView);
  }

  /**
   * Builds the confirmation sheet for the job id chosen in the first sheet.
   */
  private void confirmDiagnosis(final int jobId) {
    final BottomSheetLayout bottomSheetLayout =
        findViewById(R.id.bottomsheet);
    View contentView =
        LayoutInflater.from(context).inflate(R.layout.bottomsheet_with_actions, bottomSheetLayout,
            false);
    contentView.findViewById(R.id.llBottomSheetTitle).setVisibility(View.GONE);
    ((TextView) contentView.findViewById(R.id.tvBottomSheetDescription)).setText(
        getString(R.string.are_you_sure));
    ((TextView) contentView.findViewById(R.id.tvBottomSheetDescription)).setTextSize(
        TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_normal));
    ((Button) contentView.findViewById(R.id.btnYes)).setText(getString(R.string.no));
    ((Button) contentView.findViewById(R.id.btnNo)).setText(getString(R.string.yes));
    // Here the labels are crossed over: btnNo shows the yes text and performs the dispatch, while
    // btnYes shows the no text and only closes the sheet.
    View.OnClickListener onClickListener = v -> {
      switch (v.getId()) {
        case R.id.btnNo:
          // Issues are sent only in custom mode with an adapter present; full mode sends an empty
          // list, and both flags come from the tab selection state.
          presenter.dispatchAction(jobId, consumerId, consumerProductId, consumerServiceRequestId,
              issueAdapter != null && !tvFull.isSelected()
                  ? issueAdapter.getSelectedIssues()
                  : new ArrayList<>(), tvFull.isSelected(), tvPrompt.isSelected());
          bottomSheetLayout.dismissSheet();
          break;
        case R.id.btnYes:
          bottomSheetLayout.dismissSheet();
          break;
        default:
          break;
      }
    };
    contentView.findViewById(R.id.btnYes).setOnClickListener(onClickListener);
    contentView.findViewById(R.id.btnNo).setOnClickListener(onClickListener);
    bottomSheetLayout.showWithSheetView(contentView);
  }

  /**
   * Full mode always shows the button; custom mode needs an adapter with a non-empty selection;
   * any other state hides it.
   */
  private void updateInitiateButton() {
    if (tvFull.isSelected()) {
      btnInitiateDiagnosis.setVisibility(View.VISIBLE);
    } else if (tvCustom.isSelected()
        && issueAdapter != null
        && !issueAdapter.getSelectedIssues().isEmpty()) {
      btnInitiateDiagnosis.setVisibility(View.VISIBLE);
    } else {
      btnInitiateDiagnosis.setVisibility(View.GONE);
    }
  }

  private int measureIssueWidth(String issue, int parentWidth) {
    // UNSPECIFIED lets the chip measure its natural text width instead of being limited to the
    // parent width.
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.UNSPECIFIED);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    // Inflates a throwaway chip only to measure it; it is never attached to the screen.
    View issueView = getLayoutInflater().inflate(R.layout.item_issue, null);
    ((TextView) issueView.findViewById(R.id.tvIssue)).setText(issue);
    issueView.measure(widthMeasureSpec, heightMeasureSpec);
    // Adds 4 dp to the measured width as spacing, so each chip asks for slightly more spans than
    // its content needs.
    return issueView.getMeasuredWidth() + AppUtils.dpToPx(4.0F, context);
  }

  @Override public void showLoading() {
    showLoading(getString(R.string.processing), false);
  }

  @Override public void hideLoading() {
    hideLoadingDialog();
  }

  @Override public void showMessage(String msg, boolean isError) {
    showToast(msg, Toast.LENGTH_SHORT, isError);
  }

  @Override public void onDiagnosisInitiated() {
    // Closing goes through onBackPressed so its exit transition applies.
    onBackPressed();
  }

  @Override public void showQRCode(QRCode qrCode) {
    // The screen finishes after starting the QR code screen, so going back from there skips this
    // one.
    startActivity(ShowQRCodeActivity.newIntent(context, qrCode));
    finish();
  }

  /**
   * The custom transition applies on every back navigation, including the one from
   * onDiagnosisInitiated.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
  }

  @Override protected void onDestroy() {
    // Null when no presenter was ever assigned; disposing happens before the base class teardown.
    if (presenter != null) {
      presenter.dispose();
    }
    super.onDestroy();
  }
}
