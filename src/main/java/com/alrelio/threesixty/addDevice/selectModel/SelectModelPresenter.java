/*
 * Fetches brands and products for one product subcategory and filters them by typed text for the
 * model-selection view. loadBrands and loadProducts show the loading state, build a qFilter
 * request map and subscribe through RequestUtils with this presenter as the callback. onSuccess
 * hides loading and routes by request name to a handler, which sends the list to showX and then to
 * showFilteredX. Filtering runs locally on a list the caller passes in, so typing makes no
 * request. Failures and errors hide loading and show a generic message.
 */
package com.alrelio.threesixty.addDevice.selectModel;

import android.content.Context;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.Brand;
import com.alrelio.threesixty.data.models.Product;
import com.alrelio.threesixty.data.models.ProductSubCategory;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectModelPresenter extends SelectModelContract.SelectModelBasePresenter {

    private final SelectModelContract.View modelView;

    SelectModelPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
        super(dataSource, schedulerProvider, view, context);
        // The view is cast once here, so a view that does not implement SelectModelContract.View
        // throws ClassCastException at construction.
        modelView = (SelectModelContract.View) view;
    }


    public void loadBrands(ProductSubCategory productSubCategory) {
        modelView.showLoading();
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> qFilter = new HashMap<>();
        // For subcategory 7 the map becomes {qFilter: {productSubCategories: [7]}}, with the ID
        // wrapped in an array.
        qFilter.put("productSubCategories", new Integer[]{productSubCategory.getProductSubCategoryID()});
        data.put("qFilter", qFilter);
        // The "getBrand" name must equal the case label in onSuccess, or the response is dropped
        // after loading is hidden.
        compositeDisposable.add(RequestUtils.subscribe("getBrand", dataSource.getBrand(data), schedulerProvider, this));
    }

    public void loadProducts(int brandId, int productSubCategoryId) {
        modelView.showLoading();
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> qFilter = new HashMap<>();
        qFilter.put("productSubCategories", new Integer[]{productSubCategoryId});
        // Both filters are set, so the request asks only for this brand's products within this
        // subcategory.
        qFilter.put("brands", new Integer[]{brandId});
        data.put("qFilter", qFilter);
        compositeDisposable.add(RequestUtils.subscribe("getProduct", dataSource.getProduct(data), schedulerProvider, this));
    }


    /**
     * Matching is a case-insensitive substring test, so typing "sam" keeps "Samsung" and drops
     * "LG". Brands with a null name are always left out, and a null list does nothing, not even a
     * view update.
     */
    public void filterBrands(String typedName, ArrayList<Brand> brands) {
        if (brands != null) {
            ArrayList<Brand> filteredBrands = new ArrayList<>();
            for (int i = 0; i < brands.size(); i++) {
                Brand b = brands.get(i);
                if (b.getBrandName() != null && b.getBrandName().toLowerCase().contains(typedName.toLowerCase())) {
                    filteredBrands.add(brands.get(i));
                }
            }


            if (modelView != null) {
                modelView.showFilteredBrands(filteredBrands);
            }
        }
    }

    /**
     * Uses the same matching rule as filterBrands, applied to product names.
     */
    public void filterProducts(String typedName, ArrayList<Product> products) {
        if (products != null) {
            ArrayList<Product> filteredProducts = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                if (product.getProductName() != null && product.getProductName().toLowerCase().contains(typedName.toLowerCase())) {
                    filteredProducts.add(products.get(i));
                }
            }


            if (modelView != null) {
                modelView.showFilteredProducts(filteredProducts);
            }
        }
    }

    private void handleProductsResponse(final AlrelioResponse<ArrayList<Product>> response) {
        if (response.getData() != null) {
            ArrayList<Product> products = response.getData();
            modelView.showProducts(products);
            // Passing the full list as the filtered one too makes the first display unfiltered.
            modelView.showFilteredProducts(products);
        }
    }

    private void handleBrandsResponse(final AlrelioResponse<ArrayList<Brand>> response) {
        if (response.getData() != null) {
            ArrayList<Brand> brands = response.getData();
            modelView.showBrands(brands);
            modelView.showFilteredBrands(brands);
        }
    }


    @Override
    public void onSuccess(String requestName, AlrelioResponse response, HashMap<String, Object> requestParameters) {
        // Loading is hidden before dispatch, so it also ends for a request name that no case
        // handles.
        finishLoading(false);

        // Character.MAX_VALUE is a marker no case below uses, so it reaches the default branch.
        char c = Character.MAX_VALUE;
        // The first switch maps the request name to 0 for brands or 1 for products, and the second
        // switch calls the matching handler with the raw response.
        switch (requestName) {
            case "getProduct":
                c = 1;
                break;
            case "getBrand":
                c = 0;
                break;
            default:
                break;
        }
        switch (c) {
            case 0:
                handleBrandsResponse(response);
                return;
            case 1:
                handleProductsResponse(response);
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailure(String requestName, AlrelioResponse response, HashMap<String, Object> requestParameters) {
        // Reports the generic error without reading the response body.
        finishLoading(true);


    }

    @Override
    public void onError(String requestName, Throwable t, HashMap<String, Object> requestParameters) {
        // The base handling runs first, then loading is hidden and the generic message is shown.
        super.onError(requestName, t, requestParameters);
        finishLoading(true);
    }

    private void finishLoading(boolean showError) {
        modelView.hideLoading();
        if (showError) {
            modelView.showMessage(context.getString(R.string.something_went_wrong), true);
        }
    }
}
