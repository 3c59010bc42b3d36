/*
 * Loads a consumer's saved addresses for the search-area screen and reports the outcome to the
 * view. fetchLocations builds a request map holding the consumer id. It hands the API observable
 * to RequestUtils.subscribe under the tag "getUserLocations", with this presenter as the callback
 * and the shared composite disposable. Results come back through onSuccess, onFailure and onError,
 * and the first two branch on that tag.
 */
package com.alrelio.threesixty.user.address.searchArea;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchAreaPresenter
  extends SearchContract.SearchPresenterBase
{
  /**
   * The same object as the MvpView given to the base class, cast once; a view that does not
   * implement SearchView throws ClassCastException at construction.
   */
  private final SearchContract.SearchView searchView;
  
  SearchAreaPresenter(AlrelioApi paramAlrelioApi, MvpView paramMvpView, SchedulerProvider paramSchedulerProvider, Context paramContext)
  {
    super(paramAlrelioApi, paramSchedulerProvider, paramMvpView, paramContext);
    this.searchView = ((SearchContract.SearchView)paramMvpView);
  }
  
  public void fetchLocations(String paramString)
  {
    Logger.d("getConsumerLocations called");
    HashMap<String, String> localHashMap = new HashMap<>();
    // The consumer id goes in under the key "ConsumerID"; a null id is put in the map as is.
    localHashMap.put("ConsumerID", paramString);
    // The tag string here must match the one checked in onSuccess and onFailure, or results are
    // dropped.
    RequestUtils.subscribe("getUserLocations", this.dataSource.getUserLocations(localHashMap), this.schedulerProvider, this, this.compositeDisposable);
  }

  private void handleLocationsError(Throwable paramThrowable)
  {
    searchView.showMessage(context.getString(R.string.something_went_wrong), true);
    Logger.d("getConsumerLocations call in error" + paramThrowable.getMessage(), new Object[0]);
  }
  
  private void handleLocations(AlrelioResponse<ArrayList<ConsumerAddress>> paramAlrelioResponse)
  {
    Logger.d("getConsumerLocations call successful");
    // The response's data list is passed straight to the view without any check here.
    searchView.showSavedLocations(paramAlrelioResponse.getData());
  }

  @Override
  public void onError(String paramString, Throwable paramThrowable, HashMap<String, Object> paramHashMap)
  {
    // No tag check: an error from any request shows the generic message before the base handling
    // runs.
    handleLocationsError(paramThrowable);
    super.onError(paramString, paramThrowable, paramHashMap);
  }

  @Override
  public void onSuccess(String paramString, AlrelioResponse paramAlrelioResponse, HashMap<String, Object> paramHashMap)
  {
    // Successes with any other tag are ignored.
    if (paramString.equals("getUserLocations")) {
      handleLocations(paramAlrelioResponse);
    }
  }

  @Override
  public void onFailure(String paramString, AlrelioResponse paramAlrelioResponse, HashMap<String, Object> paramHashMap)
  {
    if (paramString.equals("getUserLocations")) {
      // On a failed response the server's own message is shown, unlike the generic text used for
      // errors.
      searchView.showMessage(paramAlrelioResponse.getMsg(), true);
    }
  }
}
