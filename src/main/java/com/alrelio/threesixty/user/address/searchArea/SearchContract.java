/*
 * Pairs the search-area presenter base with the view it drives. SearchPresenterBase only forwards
 * its four arguments to BasePresenter, and SearchView adds one callback to MvpView.
 */
package com.alrelio.threesixty.user.address.searchArea;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.alrelio.threesixty.data.source.AlrelioApi;

import java.util.ArrayList;

interface SearchContract
{
  abstract class SearchPresenterBase
    extends BasePresenter
  {
    /**
     * Argument order here is api, scheduler, view, context, which differs from
     * SearchAreaPresenter's own constructor.
     */
    SearchPresenterBase(AlrelioApi paramAlrelioApi, SchedulerProvider paramSchedulerProvider, MvpView paramMvpView, Context paramContext)
    {
      super(paramAlrelioApi, paramSchedulerProvider, paramMvpView, paramContext);
    }
  }
  
  interface SearchView
    extends MvpView<SearchContract.SearchPresenterBase>
  {
    /**
     * Called by the presenter with the data list from a successful saved-locations response.
     */
    void showSavedLocations(ArrayList<ConsumerAddress> paramArrayList);
  }
}
