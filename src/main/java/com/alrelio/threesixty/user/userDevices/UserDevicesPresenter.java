/*
 * Loads one consumer's device lists through the API and filters them locally for search, pushing
 * results into the fragment through UserDevicesContract.View. loadDevices starts a request tagged
 * "getUserDevices", whose outcome returns through onSuccess, onFailure or onError. Each of these
 * calls finishLoading to end the loading state, and a success also hands the data to
 * handleResponse. filterDevices works only on a response the view already holds and makes no
 * request.
 */
package com.alrelio.threesixty.user.userDevices;

import android.content.Context;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.models.UserDevicesResponse;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.util.FallbackPair;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserDevicesPresenter extends UserDevicesContract.Presenter {

  private final UserDevicesContract.View view;
  /**
   * Compared by identity in filterDevices: a pair whose value is this very instance is dropped.
   */
  private final ConsumerProduct emptyProduct = new ConsumerProduct();

  UserDevicesPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
    super(dataSource, schedulerProvider, view, context);
    // The view passed in must implement UserDevicesContract.View, or this cast throws a
    // ClassCastException.
    this.view = (UserDevicesContract.View) view;
  }

  /**
   * Shows loading before subscribing and keeps the subscription in compositeDisposable. The params
   * map is passed with the request and comes back in the callbacks with the tag.
   */
  public void loadDevices(final int consumerId, boolean sortByOrder) {
    view.showLoading();
    final HashMap<String, Object> params = new HashMap<>();
    params.put("ConsumerID", consumerId);
    params.put("sortByOrder", sortByOrder);
    compositeDisposable.add(
        RequestUtils.subscribe("getUserDevices", dataSource.getUserDevices(params), schedulerProvider, this, params));
  }

  /**
   * Matching ignores case and checks the tag name, product name, brand name, subcategory and
   * product name, using "" for a missing brand, subcategory or product. Both result lists start
   * empty, so a section with no matches is sent as an empty list and the fragment hides it. An
   * empty query matches any field that has a string, since every string contains "".
   */
  public void filterDevices(String query, UserDevicesResponse devicesResponse) {
    if (devicesResponse != null) {
      List<ConsumerProduct> serviceableProducts = devicesResponse.getServicibleConsumerProducts();
      List<ConsumerProduct> inRepairProducts = devicesResponse.getInRepairConsumerProducts();

      List<ConsumerProduct> serviceable = new ArrayList<>();
      List<ConsumerProduct> inRepair = new ArrayList<>();

      if (serviceableProducts != null && !serviceableProducts.isEmpty()) {
        Observable<ConsumerProduct> matches =
            Observable.fromIterable(serviceableProducts)
                .map(product -> FallbackPair.of(product, emptyProduct))
                .filter(productPair -> productPair.get() != emptyProduct)
                .map(FallbackPair::get)
                .filter(product -> matchesSearch(query,
                    product.getTagName(),
                    product.getConsumerProductName(),
                    product.getBrand() != null ? product.getBrand().getBrandName() : "",
                    product.getProductSubcategory() != null ? product.getProductSubcategory() .getProductSubCategory() : "" ,
                    product.getProduct() != null ? product.getProduct().getProductName() : "" ))
                .map(product -> product);

        // The observable is cold, so isEmpty and toList each run the whole chain again. Both block
        // on the calling thread because no scheduler is applied.
        if (!matches.isEmpty().blockingGet()) {
          serviceable = matches.toList().blockingGet();
        }
      }

      if (inRepairProducts != null && !inRepairProducts.isEmpty()) {
        Observable<ConsumerProduct> matches =
            Observable.fromIterable(inRepairProducts)
                .map(product -> FallbackPair.of(product, emptyProduct))
                .filter(productPair -> productPair.get() != emptyProduct)
                .map(FallbackPair::get)
                .filter(product -> matchesSearch(query,
                    product.getTagName(),
                    product.getConsumerProductName(),
                    product.getBrand() != null ? product.getBrand().getBrandName() : "",
                    product.getProductSubcategory() != null ? product.getProductSubcategory().getProductSubCategory() : "",
                    product.getProduct() != null ? product.getProduct().getProductName() : "" ))
                .map(product -> product);

        if (!matches.isEmpty().blockingGet()) {
          inRepair = matches.toList().blockingGet();
        }
      }

      if (view != null) {
        view.showServiceableProducts(serviceable);
        view.showInRepairProducts(inRepair);
      }
    }
  }

  // True when any of the given fields contains the query, ignoring case
  private boolean matchesSearch(String query, String ... data) {
    com.orhanobut.logger.Logger.d("logging");

    // Returns true when at least one field contains the query, ignoring case. For query "TAB" and
    // fields "Blue Tablet" and "", the first lowercases to "blue tablet", which contains "tab", so
    // the stream is not empty and the product matches. A null varargs array returns false.
    return data != null && !Observable.range(0, data.length)
        .map(position -> FallbackPair.of(data[position], ""))
        .filter(pair -> pair.get().toLowerCase().contains(query.toLowerCase()))
        .doOnError(throwable -> com.orhanobut.logger.Logger.e(throwable, throwable.getMessage()))
        .isEmpty().blockingGet();
  }

  private void handleResponse(AlrelioResponse<UserDevicesResponse> response) {
    if (response.getData() != null && view != null) {
      view.showResponse(response.getData());
      view.showServiceableProducts(response.getData().getServicibleConsumerProducts());
      view.showInRepairProducts(response.getData().getInRepairConsumerProducts());

      // True only when both lists are null or empty. For example, no serviceable products and one
      // in repair gives false, so tvNoDevices stays hidden.
      boolean emptyState = (response.getData().getServicibleConsumerProducts() == null ||
          response.getData().getServicibleConsumerProducts().isEmpty()) &&
          (response.getData().getInRepairConsumerProducts() == null ||
          response.getData().getInRepairConsumerProducts().isEmpty());

      view.showEmptyState(emptyState);
    }
  }

  @Override
  public void onSuccess(String tag, AlrelioResponse response, HashMap<String, Object> params) {
    // Loading is ended before the tag is checked, so this runs for every successful request this
    // presenter receives.
    finishLoading(false);
    switch (tag) {
      case "getUserDevices":
        handleResponse(response);
        break;
    }
  }

  @Override
  public void onFailure(String tag, AlrelioResponse response, HashMap<String, Object> params) {
    switch (tag) {
      case "getUserDevices":
        finishLoading(true);
        break;
    }
  }

  @Override
  public void onError(String tag, Throwable throwable, HashMap<String, Object> params) {
    super.onError(tag, throwable, params);
    finishLoading(true);
  }

  /**
   * A true argument adds the generic error message after loading has ended; onFailure and onError
   * pass true, and onSuccess passes false.
   */
  private void finishLoading(boolean showMessage) {
    if (view != null) {
      view.hideLoading();
      view.stopRefreshing();

      if (showMessage) {
        view.showMessage(context.getString(R.string.something_went_wrong), true);
      }
    }
  }
}
