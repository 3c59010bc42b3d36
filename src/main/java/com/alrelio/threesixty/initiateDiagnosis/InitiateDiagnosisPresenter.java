/*
 * Turns the screen's choices into one of two remote requests and maps the replies back onto the
 * view. dispatchAction shows loading and, by job id, calls either submitDiagnosis or
 * requestQRCode; each builds its own parameter map and adds the subscription to the shared
 * composite disposable. The tag passed with each request is the string onSuccess switches on, so
 * the two must stay equal. All three callbacks go through showResult, which hides loading, and
 * errors reach the view as a message.
 */
package com.alrelio.threesixty.initiateDiagnosis;

import android.content.Context;
import android.text.TextUtils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.data.models.QRCode;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class InitiateDiagnosisPresenter extends DiagnosisContract.DiagnosisPresenter {
  /**
   * The same view object passed to the base class, kept here with the diagnosis view type so its
   * extra callbacks can be called.
   */
  private final DiagnosisContract.DiagnosisView view;

  InitiateDiagnosisPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider,
      MvpView view, Context context) {
    super(dataSource, schedulerProvider, view, context);
    // The cast requires the injected view to implement DiagnosisView; any other MvpView throws
    // here.
    this.view = (DiagnosisContract.DiagnosisView) view;
  }

  @Override void dispatchAction(int jobId, int consumerId, int consumerProductId,
      int consumerServiceRequestId, ArrayList<String> issues, boolean isFullDiagnosis,
      boolean isPromptDiagnosis) {
    // Loading is shown before the job id is checked; ids other than 10 and 11 start no request.
    view.showLoading();
    // 10: start through a notification, 11: through a QR code
    switch (jobId) {
      case 10:
        submitDiagnosis(consumerId, consumerProductId, issues, isFullDiagnosis, isPromptDiagnosis);
        break;
      case 11:
        requestQRCode(consumerServiceRequestId, issues, isFullDiagnosis, isPromptDiagnosis);
        break;
      default:
        break;
    }
  }

  private void submitDiagnosis(int consumerId, int consumerProductId, ArrayList<String> issues,
      boolean isFullDiagnosis, boolean isPromptDiagnosis) {
    // Key spelling and value types differ between the two requests: this one sends the flags as
    // booleans, the QR request sends 1 or 0.
    HashMap<String, Object> params = new HashMap<>();
    params.put("ConsumerID", consumerId);
    params.put("ConsumerProductID", consumerProductId);
    params.put("full", isFullDiagnosis);
    params.put("prompt", isPromptDiagnosis);
    // The issue list goes out as given, and is empty in full mode.
    params.put("CustomDiagnosis", issues);
    compositeDisposable.add(
        RequestUtils.subscribe(
            "initiateDiagnosis",
            dataSource.initiateDiagnosis(params),
            schedulerProvider, this));
  }

  private void requestQRCode(int consumerServiceRequestId, ArrayList<String> issues,
      boolean isFullDiagnosis, boolean isPromptDiagnosis) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("EntityID", consumerServiceRequestId);
    params.put("Entity", "Service Request");
    // For example, full mode with silent start sends Full 1 and Prompt 0.
    params.put("Full", isFullDiagnosis ? 1 : 0);
    params.put("Prompt", isPromptDiagnosis ? 1 : 0);
    params.put("DiagnosisList", issues);
    compositeDisposable.add(
        RequestUtils.subscribe(
            "generateQRCode",
            dataSource.generateQRCode(params),
            schedulerProvider, this));
  }

  private void handleResponse(AlrelioResponse<QRCode> dataResponse) {
    // Reached only from onSuccess, where loading is already hidden; a reply without data shows the
    // generic error.
    if (dataResponse.getData() != null) {
      view.showQRCode(dataResponse.getData());
    } else {
      view.showMessage(context.getString(R.string.something_went_wrong), true);
    }
  }

  @Override
  public void onSuccess(String tag, final AlrelioResponse result,
      HashMap<String, Object> params) {
    // Hides loading first, with no message, before handling the success by tag.
    showResult(false, "");
    switch (tag) {
      case "initiateDiagnosis":
        // The success message is shown before onDiagnosisInitiated closes the screen.
        view.showMessage(context.getString(R.string.diagnosis_initiated), false);
        view.onDiagnosisInitiated();
        break;
      case "generateQRCode":
        // The raw reply is passed to handleResponse, which reads its data as a QRCode.
        handleResponse(result);
        break;
      default:
        break;
    }
  }

  @Override
  public void onFailure(String tag, final AlrelioResponse result,
      HashMap<String, Object> params) {
    // Uses the server message when the reply has a non-empty one, otherwise the generic error
    // text.
    showResult(true,
        result != null && !TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : context.getString(
            R.string.something_went_wrong));
  }

  @Override
  public void onError(String tag, final Throwable error, HashMap<String, Object> params) {
    // The base class handles the throwable first; the user then sees only the generic error.
    super.onError(tag, error, params);
    showResult(true, context.getString(R.string.something_went_wrong));
  }

  /**
   * Loading is always hidden; a message is shown only for errors.
   */
  private void showResult(boolean isError, String msg) {
    view.hideLoading();
    if (isError) view.showMessage(msg, true);
  }
}
