/*
 * Drives the inspection screen's network calls and routes their outcomes back to the view. Each
 * request goes through RequestUtils.subscribe with a call name, and that same name picks the
 * branch in onSuccess or onFailure, so every name used in a request must also appear in those
 * switches. loadFinishedGoods and updateServiceRequest show the loading state, and each outcome
 * callback ends it. uploadImage first saves the bitmap through the prefs file store, then hands an
 * AttachFile to its own upload, which reports back to the view as an upload listener.
 */
package com.alrelio.threesixty.inspection;

import android.content.Context;
import android.graphics.Bitmap;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.data.source.AlrelioApiImpl;
import com.alrelio.threesixty.inspection.model.AttachFile;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.inspection.model.DevicePicture;
import com.alrelio.threesixty.inspection.model.ProductFinishedGoodMapingResponse;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DeviceInspectionPresenter extends DeviceInspectionContract.InspectionPresenter {

    private DeviceInspectionContract.InspectionView view;
    /**
     * The store that saves captured images locally and reports their path.
     */
    private PrefsFileStore imageStorage;

    DeviceInspectionPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView mvpView, Context context,
                              PrefsFileStore imageStorage) {
        super(dataSource, schedulerProvider, mvpView, context);
        // The view passed in must implement InspectionView, or this cast throws while the
        // presenter is being built.
        this.view = (DeviceInspectionContract.InspectionView) mvpView;
        this.imageStorage = imageStorage;
    }

    @Override
    public void onSuccess(String callName, AlrelioResponse alrelioResponse, HashMap<String, Object> props) {
        // Loading ends before the switch, so even a call name not listed below clears the loading
        // state.
        view.hideLoading();
        switch (callName) {

            case "addUserDocument":
                view.showDocuments((List<DevicePicture>) alrelioResponse.getData());
                break;

            case "updateConsumerServiceRequest":
            // Both update paths end the same way, so the view does not need to know which kind of
            // request was changed.
            case "updateClaimConsumerServiceRequest":
                view.showMessage("Device Inspection Completed!", false);
                view.showServiceRequest((ConsumerServiceRequest) alrelioResponse.getData());
                break;

            case "getFinishedGood":
                handleFinishedGoodsResponse(alrelioResponse);
                break;
        }
    }

    @Override
    public void onFailure(String callName, AlrelioResponse alrelioResponse, HashMap<String, Object> props) {
        view.hideLoading();
        switch (callName) {

            case "addUserDocument":
                view.onCreateFailed();
                break;

            case "updateConsumerServiceRequest":
            case "updateClaimConsumerServiceRequest":
                view.showMessage(context.getString(R.string.something_went_wrong), true);
                break;

            case "getFinishedGood":
                view.showMessage(context.getString(R.string.something_went_wrong), true);
                break;
        }
    }

    /**
     * A network error ends the loading state and shows a generic error.
     */
    @Override
    public void onError(String callName, Throwable throwable, HashMap<String, Object> props) {
        super.onError(callName, throwable, props);
        view.hideLoading();
        view.showMessage(context.getString(R.string.something_went_wrong), true);
    }

    private void handleFinishedGoodsResponse(AlrelioResponse alrelioResponse) {
        AlrelioResponse<ProductFinishedGoodMapingResponse> response = alrelioResponse;
        // A missing data object and a missing mapping list are both treated as a failure and shown
        // as the generic error.
        if ((response.getData() == null) || (response.getData().getProductFinishedGoodMappings() == null))
            view.showMessage(context.getString(R.string.something_went_wrong), true);
        else
            view.showFinishedGoods(response.getData().getProductFinishedGoodMappings());
    }

    public void uploadImage(Bitmap image, String tag) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
        // The name is a 14-digit timestamp followed by one digit, 0 or 1, because Math.random() is
        // below 1 and rounds to either 0 or 1.
        String fileName = timeStamp + String.valueOf(Math.round(Math.random()));
        imageStorage.saveImage("Alrelio", fileName, image);

        AttachFile attachFile = new AttachFile();
        String guid = UUID.randomUUID().toString();
        attachFile.setId(2);
        // The remote path places the file under a fresh random UUID folder, so two uploads with
        // the same file name still get different paths.
        attachFile.setFilePath(guid + "/" + fileName);
        attachFile.setLocalFilePath(imageStorage.getImagePath());
        attachFile.setFileName(fileName);
        attachFile.setType("image");
        attachFile.setTag(tag);

        // The view must also implement MvpView.UploadListener, and dataSource must be an
        // AlrelioApiImpl; otherwise these casts throw.
        attachFile.upload((AlrelioApiImpl) dataSource, schedulerProvider, view, (MvpView.UploadListener) view);
    }

    @Override
    void loadFinishedGoods(int productId) {
        view.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("ProductID", productId);
        // The subscription is kept in compositeDisposable. Its result comes back through onSuccess
        // under "getFinishedGood" and reaches handleFinishedGoodsResponse.
        compositeDisposable.add(RequestUtils.subscribe("getFinishedGood", dataSource.getFinishedGood(params), schedulerProvider, this));
    }

    public void addDocument(int requestId, String fileName, int id, String tag) {

        // The document call takes a list of entries; this method always sends exactly one.
        ArrayList<HashMap<String, Object>> params = new ArrayList<>();

        HashMap<String, Object> hMap = new HashMap<>();
        hMap.put("ConsumerServiceRequestID", requestId);
        hMap.put("DocumentID", id);
        hMap.put("FileName", fileName);
        hMap.put("Type", "Image");
        hMap.put("Tag", tag);

        params.add(hMap);
        compositeDisposable.add(RequestUtils.subscribe("addUserDocument", dataSource.addUserDocument(params),
                schedulerProvider, this, compositeDisposable));
    }

    @Override
    void updateServiceRequest(int source, int requestId, String remarks, String status, int finishedGoodId) {
        // Shown before the switch, so every branch must end it: the request branches do so through
        // the callbacks, and the default branch does so directly.
        view.showLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("ConsumerServiceRequestID", requestId);
        params.put("Remarks", remarks);
        params.put("Status", status);
        params.put("FinishedGoodID", finishedGoodId);

        // sources 1 and 2 update a consumer service request, 11 and 12 a claim request
        switch (source) {

            case 1:
            case 2:
                compositeDisposable.add(RequestUtils.subscribe("updateConsumerServiceRequest", dataSource.updateConsumerServiceRequest(params),
                        schedulerProvider, this, compositeDisposable));
                break;

            case 11:
            case 12:
                compositeDisposable.add(RequestUtils.subscribe("updateClaimConsumerServiceRequest", dataSource.updateClaimConsumerServiceRequest(params),
                        schedulerProvider, this, compositeDisposable));
                break;

            // Any other source sends no request, so the loading shown above is cleared here.
            default:
                view.hideLoading();
        }
    }
}
