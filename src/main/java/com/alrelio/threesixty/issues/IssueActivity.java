/*
 * Lets the user pick up to four issues for a product and raise a service request with them.
 * onCreate reads the request and product from the intent, then asks the presenter to load issues
 * for the product's subcategory and brand. The presenter calls back showLoading, hideLoading and
 * showIssues. Chosen issues collect in selectedIssues, which is passed to the adapter as its
 * selection list. The add button copies them onto the request and opens a confirmation sheet whose
 * confirm button has the presenter raise the request; on success, showRequest opens the completion
 * screen.
 */
package com.alrelio.threesixty.issues;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.models.Issue;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.util.AppUtils;

import java.util.ArrayList;

public class IssueActivity extends BaseActivity implements IssueContract.IssueContractView {

    /**
     * Final, so the adapter and this activity keep referring to the same list, and
     * attachSelectedIssues hands this list to the request.
     */
    private final ArrayList<Issue> selectedIssues = new ArrayList<>();
    @BindView(R.id.rvIssues) RecyclerView rvIssues;
    @BindView(R.id.btnAddIssues) Button btnAddIssues;
    @BindView(R.id.rlLoader) RelativeLayout rlLoader;
    @BindView(R.id.rlIssues) RelativeLayout rlIssues;
    /**
     * Set by IssueActivity_MembersInjector and left package-private so the injector can assign it.
     */
    IssuePresenter presenter;
    private ConsumerServiceRequest consumerServiceRequest;
    private ConsumerProduct consumerProduct;
    private IssueAdapter issueAdapter;

    /**
     * Static create Intent.
     */
    public static Intent createIntent(Context context, ConsumerServiceRequest consumerServiceRequest, ConsumerProduct consumerProduct) {

        Intent intent = new Intent(context, IssueActivity.class);
        intent.putExtra("ConsumerServiceRequest", consumerServiceRequest);
        // Both extras are required. readExtras shows an error if either is missing.
        intent.putExtra("ConsumerProduct", consumerProduct);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);

        readExtras();
    }

    /**
     * Set up component.
     */
    private void readExtras() {

        Intent intent = getIntent();
        consumerServiceRequest = intent.getParcelableExtra("ConsumerServiceRequest");
        consumerProduct = intent.getParcelableExtra("ConsumerProduct");

        // If either extra is missing, the generic error is shown and loading is skipped, leaving
        // the screen without issues.
        if (consumerServiceRequest == null || consumerProduct == null) {
            showMessage(getString(R.string.something_went_wrong), true);
        } else {
            initComponent();
        }
    }

    public void initComponent() {

        setupToolbar("Select Issues", R.color.toolbar_text, R.color.toolbar, R.drawable.ic_back);

        // Issues load only when both IDs are present; otherwise the list stays empty and no loader
        // is shown.
        if (consumerProduct != null && consumerProduct.getProductSubCategoryID() != null && consumerProduct.getBrandID() != null) {
            presenter.loadIssues(consumerProduct.getProductSubCategoryID(), consumerProduct.getBrandID());
        }
    }

    /**
     * Show issues
     */
    @Override
    public void showIssues(ArrayList<Issue> issues) {
        // A null or empty result leaves the RecyclerView without an adapter, so nothing is listed.
        if (issues != null && issues.size() > 0) {

            final float scrollpadding = 64.0F;
            // The grid has one span per pixel of usable width, so an item's span can be its pixel
            // width. For example, if the screen width is 1080 and 64 dp converts to 192, spanCount
            // is 888: issues of 312 and 500 fit one row (812), and a third one of 100 wraps.
            final int spanCount = AppUtils.getScreenWidth() - AppUtils.dpToPx(scrollpadding, context);

            for (int i = 0; i < issues.size(); i++) {
                // Each issue is measured once here and its width stored on it, so the span lookup
                // needs no inflation while scrolling.
                int spanSize = measureIssueWidth(issues.get(i).getIssue(), spanCount);

                issues.get(i).setSpan(spanSize);
            }

            issueAdapter = new IssueAdapter(issues, selectedIssues);
            issueAdapter.setListener((view, item) -> {
                updateAddButton();
                // When the adapter's selection holds more than four issues, the item just reported
                // is taken back out and a message shown, keeping the selection at four.
                // updateAddButton runs before this, and the list is not empty at that point, so
                // the button stays visible.
                if (issueAdapter.getSelectedIssues().size() > 4) {
                    issueAdapter.getSelectedIssues().remove(item);
                    showMessage(getString(R.string.cant_select_more_than_4_issue), true);
                }
            });

            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int span = issueAdapter.getIssue(position).getSpan();
                    // An issue wider than the grid is capped at a full row, because
                    // GridLayoutManager rejects a span size above spanCount.
                    return span >= spanCount ? spanCount : span;
                }
            });

            rvIssues.setLayoutManager(layoutManager);
            rvIssues.setAdapter(issueAdapter);
            rvIssues.setHasFixedSize(true);
        }
    }

    /**
     * Remove visibility of add issues button if not selected.
     */
    private void updateAddButton() {
        if (selectedIssues.isEmpty()) {
            btnAddIssues.setVisibility(View.GONE);
        } else {
            btnAddIssues.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicked on add issue button.
     */
    @OnClick(R.id.btnAddIssues)
    public void addIssues() {
        // The button is hidden while nothing is selected, but this guard still covers an empty
        // list.
        if (selectedIssues.size() == 0) {
            showMessage(getString(R.string.please_select_at_least_one_issue), true);
        } else {
            // Issues are attached before the sheet opens, so the request already holds them when
            // the confirm button calls onRequestRaised.
            attachSelectedIssues();
            showConfirmationSheet();
        }
    }

    /**
     * Shows the raise-request confirmation sheet.
     */
    private void showConfirmationSheet() {

        // Find the bottom sheet layout
        BottomSheetLayout bottomSheetLayout =
                findViewById(R.id.bottomsheet);

        // Bottom sheet view
        View bottomSheet = LayoutInflater.from(context).inflate(R.layout.bottomsheet_with_actions, bottomSheetLayout, false);
        bottomSheet.findViewById(R.id.tvBottomSheetDescription).setVisibility(View.GONE);

        ((TextView) bottomSheet.findViewById(R.id.tvBottomSheetTitle)).setText(R.string.raise_request_confirmation);

        // click listeners; btnNo carries the "yes" label and raises the request
        View.OnClickListener listener = view -> {

            switch (view.getId()) {
                case R.id.btnNo:
                    // The request is raised before the sheet closes; the presenter shows the
                    // processing message and opens the completion screen on success.
                    presenter.onRequestRaised(consumerServiceRequest);
                    bottomSheetLayout.dismissSheet();
                    break;
                // Cancel only closes the sheet, and the issues already attached stay on the
                // request.
                case R.id.btnYes:
                    bottomSheetLayout.dismissSheet();
                    break;
            }
        };


        Button btnYes = bottomSheet.findViewById(R.id.btnYes);
        btnYes.setText(getString(R.string.cancel));
        btnYes.setOnClickListener(listener);

        Button btnNo = bottomSheet.findViewById(R.id.btnNo);
        btnNo.setText(getString(R.string.yes));
        btnNo.setOnClickListener(listener);

        bottomSheetLayout.showWithSheetView(bottomSheet);
    }

    /**
     * Attaches the selected issues to the request.
     */
    private void attachSelectedIssues() {

        if (consumerServiceRequest != null) {
            if (selectedIssues.size() > 0) {

                for (int i = 0; i < selectedIssues.size(); i++) {
                    // Copies each issue's display text into the issue-text field that is sent with
                    // the request.
                    selectedIssues.get(i).setIssueText(selectedIssues.get(i).getIssue());
                }

                consumerServiceRequest.setIssue(selectedIssues);
            } else {
                consumerServiceRequest.setIssue(null);
            }
        }
    }

    @Override
    public void showMessage(String message, boolean status) {
        showToast(message, Toast.LENGTH_SHORT, status);
    }

    /**
     * Injects the dependencies of the activity.
     */
    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    /**
     * Get the view of the activity.
     */
    @Override
    protected MvpView getMvpView() {
        return this;
    }

    /**
     * This shows the loader and hides the list, and hideLoading does the reverse. The presenter
     * calls this before loading issues and hideLoading on every response.
     */
    @Override
    public void showLoading() {
        rlLoader.setVisibility(View.VISIBLE);
        rlIssues.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // Delegates to the base activity's showLoading with the message; the presenter uses this
        // one-argument form for the processing notice while a request is raised.
        showLoading(message, false);
    }

    @Override
    public void hideLoading() {
        rlLoader.setVisibility(View.GONE);
        rlIssues.setVisibility(View.VISIBLE);

        // Also calls hideLoadingDialog, so this one call ends both the list loader and any base
        // activity dialog.
        hideLoadingDialog();
    }

    private int measureIssueWidth(String str, int parentWidth) {

        // UNSPECIFIED lets the item take the width its text needs, and parentWidth is passed only
        // as a hint that does not limit it.
        int maxWidth = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.UNSPECIFIED);
        int maxHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // Inflated without a parent, so root layout params are dropped and only the content's own
        // size is measured; a new view is inflated for every issue.
        View myView = getLayoutInflater().inflate(R.layout.item_issue, null);

        TextView tvIssue = myView.findViewById(R.id.tvIssue);
        tvIssue.setText(str);
        myView.measure(maxWidth, maxHeight);

        // Adds 4 dp to the measured width. For example, a 300-pixel item plus 12 pixels, where 4
        // dp converts to 12, gives a span of 312.
        return myView.getMeasuredWidth() + AppUtils.dpToPx(4.0F, context);
    }

    @Override
    public void showRequest(ConsumerServiceRequest consumerServiceRequest) {
        Intent intent = CompleteRequestActivity.createIntent(context, consumerServiceRequest);
        startActivity(intent);

        // This screen stays in the back stack, but back on the completion screen goes to home
        // rather than returning here.
        overridePendingTransition(R.anim.slide_up_bottom, R.anim.stay);
    }

    @Override
    public void onDestroy() {

        // The presenter is disposed before the base teardown, and the null check covers a destroy
        // before injection set it.
        if (presenter != null) {
            presenter.dispose();
        }

        super.onDestroy();
    }
}
