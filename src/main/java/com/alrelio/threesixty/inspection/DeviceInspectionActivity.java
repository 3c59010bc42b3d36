/*
 * Runs the device inspection screen for the ConsumerServiceRequest in the launching Intent. After
 * the product id is validated, initComponent builds the checklist, six placeholder pictures and a
 * request for finished goods. Presenter callbacks then feed results back: showFinishedGoods,
 * showDocuments, showToast and showServiceRequest. The complete button appears only when every
 * checklist item is answered, at least one placeholder has been replaced by a matching picture,
 * and a product with a part id is selected. updateCompleteButton is re-run after each of these
 * changes. Completing opens a remarks dialog, sends updateServiceRequest, and on success posts the
 * request on RxBus and closes the screen.
 */
package com.alrelio.threesixty.inspection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.adapter.OnItemClickListener;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.ImageUtility.ImageUtilityActivity;
import com.alrelio.threesixty.common.ImageUtility.ShowImageActivity;
import com.alrelio.threesixty.common.constants.AppConstants;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.inspection.model.DevicePicture;
import com.alrelio.threesixty.inspection.model.ProductFinishedGoodMaping;
import com.alrelio.threesixty.util.AppUtils;
import com.alrelio.threesixty.util.PermissionUtils;
import com.alrelio.threesixty.util.RxBus;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceInspectionActivity extends BaseActivity implements View.OnClickListener, MvpView.UploadListener, DeviceInspectionContract.InspectionView {

    @Inject
    DeviceInspectionPresenter presenter;
    @Inject
    Picasso picasso;

    @BindView(R.id.rvInspectionChecklist)
    RecyclerView rvInspectionChecklist;

    @BindView(R.id.rvDevicePictures)
    RecyclerView rvDevicePictures;

    @BindView(R.id.btnCompleteInspection)
    Button btnCompleteInspection;

    @BindView(R.id.rlDeviceInspectionContent)
    RelativeLayout rlDeviceInspectionContent;

    @BindView(R.id.tv_select_device)
    TextView tvSelectDevice;

    /**
     * Starts with the six placeholders. setDevicePictures overwrites slots in place, and the
     * picture adapter shows this same list.
     */
    private ArrayList<DevicePicture> devicePictures = new ArrayList<>();
    private DevicePictureAdapter devicePictureAdapter;
    private DeviceInspectionAdapter checklistAdapter;
    private DeviceFinishGoodAdapter finishedGoodsAdapter;
    private ProductFinishedGoodMaping selectedProduct;
    private OnItemClickListener pictureAdapterHelper;
    /**
     * documentId and pictureTag hold the last tapped picture's values. They are read later, when
     * an image comes back in onActivityResult and when showToast adds the document.
     */
    private int documentId;
    private String pictureTag;
    /**
     * Set once any placeholder is matched and never cleared, so one match satisfies the picture
     * condition for the rest of the screen's life.
     */
    private boolean hasPictureMatch = false;
    private ConsumerServiceRequest consumerRequest;
    /**
     * createDevicePictures reads exactly six indices from this list, so its size must stay at
     * least six.
     */
    private ArrayList<String> defaultImageNames = new ArrayList<String>() {
        {
            add("Front Image");
            add("Back Image");
            add("Left Image");
            add("Right Image");
            add("Top Image");
            add("Bottom Image");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_inspection);
        loadConsumerRequest();
    }

    @Override
    protected MvpView getMvpView() {
        return this;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    private void loadConsumerRequest() {
        consumerRequest = getIntent().getParcelableExtra("ConsumerServiceRequest");
        // The short-circuit order guards each getter against null. A null product, a null id and
        // an id of 0 are all rejected. Then only a message is shown, and the content layout is
        // never revealed.
        if (consumerRequest == null || consumerRequest.getConsumerProduct() == null || consumerRequest.getConsumerProduct().getProductID() == null || consumerRequest.getConsumerProduct().getProductID() == 0) {
            showMessage(getString(R.string.something_went_wrong), true);
        } else {
            initComponent();
        }
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    public void initComponent() {
        setupToolbar("Device Inspection", R.color.toolbar_text, R.color.toolbar, R.drawable.ic_back);

        // Hidden from the start; only updateCompleteButton shows it, once all its conditions hold.
        btnCompleteInspection.setVisibility(View.GONE);

        // The placeholders must exist before setDevicePictures runs, since matching replaces
        // existing slots.
        createDevicePictures();

        // Setup Checklist
        setChecklist(consumerRequest.getChecklist());

        // Setup Documents
        setDevicePictures(consumerRequest.getElsDocuments());

        // Load list of device
        loadFinishedGoods();
    }

    // One placeholder picture per default image name
    private void createDevicePictures() {
        for (int i = 0; i < 6; i++) {
            DevicePicture pic = new DevicePicture(0, 12, "", defaultImageNames.get(i), "", "", -1, "", 0);
            devicePictures.add(pic);
        }
    }

    private void loadFinishedGoods() {
        // loadConsumerRequest has already checked that the id is non-null and non-zero. The list
        // comes back through showFinishedGoods.
        presenter.loadFinishedGoods(consumerRequest.getConsumerProduct().getProductID());
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg, boolean forceShow) {
        showToast(msg, Toast.LENGTH_SHORT, forceShow);
    }


    public void setChecklist(List<String> checklist) {
        // With a null checklist, checklistAdapter stays null, so updateCompleteButton can never
        // show the complete button.
        if (checklist != null) {
            checklistAdapter = new DeviceInspectionAdapter(checklist);
            rvInspectionChecklist.setNestedScrollingEnabled(false);
            // With no item animator, answer changes redraw the rows without animation.
            rvInspectionChecklist.setItemAnimator(null);
            rvInspectionChecklist.setLayoutManager(new LinearLayoutManager(context));
            rvInspectionChecklist.setAdapter(checklistAdapter);
            // Every answer change re-checks whether the inspection can be completed.
            checklistAdapter.setListener((view, item) -> {
                updateCompleteButton();
            });
        } else {
            Logger.d("No data found.");
        }
    }

    @OnClick(R.id.tv_select_device)
    void onModeClicked() {

        // A null adapter means showFinishedGoods has not run yet, so the list has not arrived.
        if (finishedGoodsAdapter == null) {
            showMessage(getString(R.string.something_went_wrong), true);
        } else if (finishedGoodsAdapter.getItemCount() == 0) {
            showMessage(getString(R.string.no_device_available), false);
        } else {
            showProductBottomSheet();
        }
    }

    private void setupFinishedGoodsAdapter(List<ProductFinishedGoodMaping> productFinishedGoodMapings) {
        // Rebuilt on each showFinishedGoods call; row taps come back to onItemSelected.
        finishedGoodsAdapter = new DeviceFinishGoodAdapter(this::onItemSelected, productFinishedGoodMapings);
    }

    private void onItemSelected(int position) {
        selectedProduct = finishedGoodsAdapter.getItem(position);
        // The device field shows the same "name partCode" text as the row and switches to the
        // regular text colour.
        tvSelectDevice.setText(finishedGoodsAdapter.formatLabel(selectedProduct));
        tvSelectDevice.setTextColor(ContextCompat.getColor(context, R.color.general_text));
        bottomSheet.dismissSheet();
        updateCompleteButton();
    }

    private void showProductBottomSheet() {
        // Passing bottomSheet with attachToRoot false applies its layout params without attaching
        // the view.
        View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_with_list, bottomSheet, false);

        LinearLayout llTitleHeading = bottomSheetView.findViewById(R.id.llBottomSheetTitle);
        TextView tvTitle = bottomSheetView.findViewById(R.id.tvBottomSheetTitle);

        ListView listview = bottomSheetView.findViewById(R.id.bottomSheetList);
        RecyclerView rvList = bottomSheetView.findViewById(R.id.rvList);
        Button btnNext = bottomSheetView.findViewById(R.id.btnNext);
        // This layout has a list view, a next button and a recycler. Here the recycler and the
        // title are shown and the other two are hidden.
        listview.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        llTitleHeading.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.select_sku));

        rvList.setLayoutManager(new LinearLayoutManager(context));
        // The same adapter instance is reused each time the sheet opens, so the list is not
        // rebuilt.
        rvList.setAdapter(finishedGoodsAdapter);
        rvList.setHasFixedSize(true);

        bottomSheet.showWithSheetView(bottomSheetView);

    }

    /**
     * Each placeholder is replaced by a picture with the same non-empty tag, and if several match,
     * the last one wins. Any match sets hasPictureMatch, and nothing here resets it. A null list
     * matches nothing, and the placeholders are still shown.
     */
    public void setDevicePictures(List<DevicePicture> pictures) {
        if (pictures != null) {

            for (int i = 0; i < devicePictures.size(); i++) {
                for (int j = 0; j < pictures.size(); j++) {
                    // Each slot is compared with every incoming picture, so six placeholders and
                    // four pictures mean 24 checks. updateCompleteButton runs on each match.
                    if (!TextUtils.isEmpty(devicePictures.get(i).getTag()) && !TextUtils.isEmpty(pictures.get(j).getTag()) && devicePictures.get(i).getTag().equals(pictures.get(j).getTag())) {
                        devicePictures.set(i, pictures.get(j));
                        hasPictureMatch = true;
                        updateCompleteButton();
                    }
                }
            }
        }

        // A new adapter is built on every call, including from showDocuments. setupPictureClicks
        // must follow, because the tap listener lives on the adapter.
        devicePictureAdapter = new DevicePictureAdapter(devicePictures, pictureAdapterHelper, picasso);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvDevicePictures.setItemAnimator(null);
        rvDevicePictures.setLayoutManager(linearLayoutManager);
        rvDevicePictures.setAdapter(devicePictureAdapter);
        setupPictureClicks();
    }

    @OnClick(R.id.btnCompleteInspection)
    void clickedCompleteInspection() {
        showRemarksDialog();
    }

    private void updateCompleteButton() {
        // All four conditions must hold; losing any one hides the button again.
        if (checklistAdapter != null && checklistAdapter.allItemsAnswered() && hasPictureMatch && selectedProduct != null && selectedProduct.getPartID() != null) {
            btnCompleteInspection.setVisibility(View.VISIBLE);
        } else {
            btnCompleteInspection.setVisibility(View.GONE);
        }
    }

    private void showRemarksDialog() {
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The transparent window background lets the dialog layout's own background and the bottom
        // gravity show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dailog_with_input_action);
        dialog.setCancelable(true);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvDescription = dialog.findViewById(R.id.tvDescription);
        EditText etInput = dialog.findViewById(R.id.etInput);
        final Button btnNo = dialog.findViewById(R.id.btnNo);
        final Button btnYes = dialog.findViewById(R.id.btnYes);

        btnYes.setText(getString(R.string.skip));
        tvTitle.setText(getString(R.string.are_you_sure));
        tvDescription.setText(getString(R.string.please_specify_remarks));
        tvDescription.setVisibility(View.VISIBLE);
        etInput.setHint("Enter reason");
        etInput.setPadding(0, 0, 0, AppUtils.dpToPx(5.0F, context));

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is only whitespace counts as empty, so the button reads skip until
                // real text is typed and confirm after that.
                String remarks = etInput.getText().toString().trim();
                btnYes.setText(TextUtils.isEmpty(remarks) ? getString(R.string.skip) : getString(R.string.confirm));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnYes.setOnClickListener(v -> {
            // Update service request
            String remarks = etInput.getText().toString().trim();

            // Skip sends an empty remark. selectedProduct is non-null here, because the button
            // that opens this dialog is visible only once a product with a part id is selected.
            presenter.updateServiceRequest(consumerRequest.getServiceTypeID(), consumerRequest.getConsumerServiceRequestID(), remarks, "Device received", selectedProduct.getPartID());

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard was forced open below, so both buttons hide it explicitly before
            // dismissing.
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            dialog.dismiss();
        });

        btnNo.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            dialog.dismiss();
        });

        // The dialog closes on the back key but not on a touch outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up even after focus changes, which is why each dismiss
        // path hides it explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    @Override
    public void showDocuments(List<DevicePicture> pictures) {
        // The returned pictures are appended to the request's document list, which is created if
        // it is null, so the request keeps all documents.
        List<DevicePicture> elsDocuments = consumerRequest.getElsDocuments();
        if (elsDocuments == null) {
            elsDocuments = new ArrayList<>();
        }
        elsDocuments.addAll(pictures);

        consumerRequest.setElsDocuments(elsDocuments);
        // Only the new pictures are passed on; they overwrite matching placeholder slots, and a
        // fresh adapter shows the result.
        setDevicePictures(pictures);
    }

    @Override
    public void showFinishedGoods(List<ProductFinishedGoodMaping> productFinishedGoodMapings) {
        setupFinishedGoodsAdapter(productFinishedGoodMapings);
        // The content layout is revealed only once finished goods arrive.
        rlDeviceInspectionContent.setVisibility(View.VISIBLE);
    }

    /**
     * The picture could not be uploaded or attached to the request.
     */
    @Override
    public void onCreateFailed() {
        showMessage("Unable to attach the image", true);
    }

    private void setupPictureClicks() {
        devicePictureAdapter.setListener((view, item) -> {
            DevicePicture devicePicture = (DevicePicture) item;

            if (devicePicture != null) {
                // Captured before either branch, so both the viewer and a later upload refer to
                // the tapped picture.
                documentId = devicePicture.getDocumentID();
                pictureTag = devicePicture.getTag();
                // Tapping the image opens the viewer, and tapping the row starts a new pick. Any
                // other view id is ignored.
                switch (view.getId()) {
                    case R.id.ivDoc:
                        openImage(devicePicture);
                        break;

                    case R.id.rlDoc:
                        pickImage();
                        break;
                }
            }
        });
    }

    private void openImage(DevicePicture picture) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("image", picture.getFilePath());
        intent.putExtra("type", 0);
        intent.putExtra("docID", picture.getUserDocumentID());
        // The viewer is opened with type 0, the user document id and read-only mode.
        intent.putExtra("IsReadOnly", true);
        startActivity(intent);
    }

    private void pickImage() {
        // The picker starts only after the permissions are granted. Request code 3 must match the
        // check in onActivityResult.
        PermissionUtils.requestPermissions(this, AppConstants.permissions, () -> startActivityForResult(new Intent(context, ImageUtilityActivity.class), 3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.d("onActivityResult");
        Logger.d("Request Code : " + requestCode);
        Logger.d("Result Code : " + resultCode);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 3) {
                Logger.d("Data Null");
                // The picked image is read from the static ImageUtilityActivity.result, not from
                // the returned Intent. It is uploaded under the pictureTag saved at tap time.
                if (ImageUtilityActivity.result != null) {
                    presenter.uploadImage(ImageUtilityActivity.result, pictureTag);
                } else {
                    showMessage("Unable to get an image", true);
                }
            }
        } else {
            // A cancelled or failed pick is only logged; no message is shown.
            Logger.d("Unable to get an image");
        }
    }

    public void showChecklistEmpty() {
        rvInspectionChecklist.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showToast(String URL) {
        // Sends the URL with the documentId and pictureTag from the last picture tap, so a
        // different tap in between changes which document is added.
        presenter.addDocument(consumerRequest.getConsumerServiceRequestID(), URL, documentId, pictureTag);
    }

    @Override
    public Context getContext() {
        // Hands out the application context rather than the activity.
        return context.getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // The presenter is disposed before super.onDestroy, and the null check covers the case
            // where injection never ran.
            presenter.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back animation here is reused when showServiceRequest closes the screen.
        overridePendingTransition(R.anim.stay, R.anim.exit_to_right);

    }

    @Override
    public void showServiceRequest(ConsumerServiceRequest consumerServiceRequest) {
        // Listeners on RxBus receive the updated request under the "deviceInspectionComplete" key
        // before the screen closes.
        RxBus.post("deviceInspectionComplete", consumerServiceRequest);
        this.onBackPressed();
    }
}
