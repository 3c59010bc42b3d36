package com.alrelio.threesixty.inspection.model;

import android.text.TextUtils;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApiImpl;
import com.alrelio.threesixty.inspection.DeviceInspectionContract;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * A local file to be stored on the server under filePath. upload asks the server for an upload
 * address, sends the file's bytes there and hands the file's URL to the listener.
 */
public class AttachFile {

    private int id;
    private String filePath;
    private String localFilePath;
    private String fileName;
    private String type;
    private String tag;

    public void setId(int id) {
        this.id = id;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The loading state shows until the listener gets the URL. A failed step ends it and calls
     * onCreateFailed instead.
     */
    public void upload(AlrelioApiImpl api, SchedulerProvider schedulerProvider,
                       DeviceInspectionContract.InspectionView view, MvpView.UploadListener listener) {
        view.showLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("ID", id);
        params.put("FilePath", filePath);
        params.put("FileName", fileName);
        params.put("Type", type);
        params.put("Tag", tag);

        // Both steps run on the io scheduler (provideIoScheduler, see SchedulerProvider), and the
        // result comes back on the main thread.
        api.getFilePath(params)
                .map(response -> {
                    if (!response.isSuccess() || TextUtils.isEmpty(response.getData())) {
                        throw new IOException("No upload address: " + response.getMsg());
                    }
                    String uploadUrl = response.getData();
                    // saveImage writes JPEG bytes.
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), new File(localFilePath));
                    Response<Void> result = api.uploadFileOnAmazon(uploadUrl, body).execute();
                    if (!result.isSuccessful()) {
                        throw new IOException("Upload failed: " + result.code());
                    }
                    // The query of the upload address only grants the write, so the file's URL is
                    // the address without it.
                    return uploadUrl.split("\\?")[0];
                })
                .subscribeOn(schedulerProvider.provideIoScheduler())
                .observeOn(schedulerProvider.provideUiScheduler())
                .subscribe(listener::showToast, error -> {
                    error.printStackTrace();
                    view.hideLoading();
                    view.onCreateFailed();
                });
    }
}
