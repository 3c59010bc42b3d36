package com.alrelio.threesixty.user.userDevices;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.models.UserDevicesResponse;
import com.alrelio.threesixty.data.source.AlrelioApi;

import java.util.List;

/**
 * The Contract specifies how the View and Presenter Talks to each Other
 */
interface UserDevicesContract {

  /**
   * Intended to List the abstract methods that can be carried out in the View class,
   * So as to adhere to the MVP Pattern in the View Layer
   */
  interface View extends MvpView<Presenter> {
    /**
     * Receives the full, unfiltered response so the view can keep it for later filtering.
     */
    void showResponse(UserDevicesResponse response);
    void showServiceableProducts(List<ConsumerProduct> serviceableProducts);
    void showEmptyState(boolean emptyState);
    void showInRepairProducts(List<ConsumerProduct> inRepairProducts);
    /**
     * Called after every finished request, successful or not.
     */
    void stopRefreshing();
  }

  /**
   * Intended to List the abstract methods that can be carried out in the Presenter class,
   * So as to adhere to the MVP Pattern in the Domain Layer
   */
  abstract class Presenter extends BasePresenter {
    /**
     * The constructor is package-private, so concrete presenters must live in this package.
     */
    Presenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
      super(dataSource, schedulerProvider, view, context);
    }
  }
}
