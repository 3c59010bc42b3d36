/*
 * Declares the two sides of the diagnosis screen: a presenter base that passes its data source,
 * scheduler, view and context on to BasePresenter and must implement dispatchAction, and a view
 * that the presenter calls back when a diagnosis has started or a QR code is ready.
 */
package com.alrelio.threesixty.initiateDiagnosis;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.data.models.QRCode;

import java.util.ArrayList;

public interface DiagnosisContract {
  abstract class DiagnosisPresenter extends BasePresenter {
    public DiagnosisPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider,
        MvpView view,
        Context context) {
      super(dataSource, schedulerProvider, view, context);
    }

    /**
     * Package-private, so only classes in this package can trigger a diagnosis; the issues list is
     * the custom selection, and the two flags choose full and prompt mode.
     */
    abstract void dispatchAction(int jobId, int consumerId, int consumerProductId,
        int consumerServiceRequestId,
        ArrayList<String> issues, boolean isFullDiagnosis, boolean isPromptDiagnosis);
  }

  interface DiagnosisView extends MvpView<DiagnosisPresenter> {
    void onDiagnosisInitiated();

    void showQRCode(QRCode qrCode);
  }
}
