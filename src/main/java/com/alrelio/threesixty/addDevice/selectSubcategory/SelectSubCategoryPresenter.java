/*
 * Loads all product subcategories and filters them by typed text for the subcategory view.
 * loadSubCategories shows loading and subscribes with an empty request map. For the
 * "getProductSubCategory" request, onSuccess hides loading and passes the list to the view as both
 * the full list and the displayed list. Filtering runs locally on the list the caller passes in.
 * Failures and errors hide loading and show a generic message.
 */
package com.alrelio.threesixty.addDevice.selectSubcategory;

import android.content.Context;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ProductSubCategory;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectSubCategoryPresenter extends SelectSubCategoryContract.SelectSubCategoryBasePresenter {

    private final SelectSubCategoryContract.View subCategoryView;

    SelectSubCategoryPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
        super(dataSource, schedulerProvider, view, context);
        subCategoryView = (SelectSubCategoryContract.View) view;
    }


    public void loadSubCategories() {
        subCategoryView.showLoading();
        HashMap<String, Object> data = new HashMap<>();
        // No filter is sent, unlike the model requests. The request name must equal the case label
        // in onSuccess.
        compositeDisposable.add(RequestUtils.subscribe("getProductSubCategory", dataSource.getSubcategory(data), schedulerProvider, this));
    }

    public void filterSubCategories(String typedName, ArrayList<ProductSubCategory> productSubCategories) {
        if (productSubCategories != null) {
            ArrayList<ProductSubCategory> filteredProductSubCategories = new ArrayList<>();
            for (ProductSubCategory productSubCategory : productSubCategories) {
                // Uses a case-insensitive substring match on the subcategory name, so "tel" keeps
                // "Television". Entries with a null name never match.
                if (productSubCategory.getProductSubCategory() != null && productSubCategory.getProductSubCategory().toLowerCase().contains(typedName.toLowerCase())) {
                    filteredProductSubCategories.add(productSubCategory);
                }
            }

            if (subCategoryView != null) {
                subCategoryView.showFilteredSubCategories(filteredProductSubCategories);
            }
        }
    }

    @Override
    public void onSuccess(String requestName, AlrelioResponse response, HashMap<String, Object> requestParameters) {
        // Hiding loading first means it ends even when no handler matches.
        finishLoading(false);

        // MAX_VALUE matches no case, so any other request name reaches the default branch and is
        // ignored.
        char c = Character.MAX_VALUE;
        switch (requestName) {
            case "getProductSubCategory":
                c = 0;
                break;
            default:
                break;
        }
        switch (c) {
            case 0:
                handleSubCategoriesResponse(response);
                return;
            default:
                return;
        }
    }

    private void handleSubCategoriesResponse(final AlrelioResponse<ArrayList<ProductSubCategory>> response) {
        if (response.getData() != null) {
            ArrayList<ProductSubCategory> productSubCategories = response.getData();
            subCategoryView.showSubCategories(productSubCategories);
            // Sending the full list as the displayed one shows everything before the user types.
            subCategoryView.showFilteredSubCategories(productSubCategories);
        }
    }

    @Override
    public void onFailure(String requestName, AlrelioResponse response, HashMap<String, Object> requestParameters) {
        finishLoading(true);
    }

    @Override
    public void onError(String requestName, Throwable t, HashMap<String, Object> requestParameters) {
        // The base handling runs before loading is hidden and the message is shown.
        super.onError(requestName, t, requestParameters);
        finishLoading(true);
    }

    private void finishLoading(boolean showError) {
        subCategoryView.hideLoading();
        if (showError) {
            subCategoryView.showMessage(context.getString(R.string.something_went_wrong), true);
        }
    }
}
