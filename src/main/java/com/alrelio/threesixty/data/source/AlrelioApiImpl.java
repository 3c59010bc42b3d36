/*
 * Implements the AlrelioApi contract by passing every call, with its arguments unchanged, to the
 * ApiService given to the constructor, and returns that service's result as is. Nothing here adds
 * caching, validation, threading or error handling, so callers work with exactly what ApiService
 * produces. A test can pass in a fake ApiService to control every response.
 */
package com.alrelio.threesixty.data.source;

import com.alrelio.threesixty.addDevice.gsx.models.ValidatedProduct;
import com.alrelio.threesixty.data.models.Brand;
import com.alrelio.threesixty.data.models.Config;
import com.alrelio.threesixty.data.models.Consumer;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.models.FilterRequest;
import com.alrelio.threesixty.data.models.FilteredCSRResponse;
import com.alrelio.threesixty.data.models.Issue;
import com.alrelio.threesixty.data.models.LoginResponse;
import com.alrelio.threesixty.data.models.Modes;
import com.alrelio.threesixty.data.models.Product;
import com.alrelio.threesixty.data.models.ProductSubCategory;
import com.alrelio.threesixty.data.models.QRCode;
import com.alrelio.threesixty.data.models.ScheduleDate;
import com.alrelio.threesixty.data.models.UserDetails;
import com.alrelio.threesixty.data.models.UserDevicesResponse;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.inspection.model.DevicePicture;
import com.alrelio.threesixty.inspection.model.ProductFinishedGoodMapingResponse;
import com.alrelio.threesixty.webservice.ApiService;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;

public class AlrelioApiImpl implements AlrelioApi {

    /**
     * The one delegate that every method calls. It is set once in the constructor and never
     * checked, so a null here fails with a NullPointerException at the first call rather than at
     * construction.
     */
    private ApiService apiService;

    /**
     * Takes the delegate by reference, so this ApiService instance is shared with anyone else who
     * holds it.
     */
    public AlrelioApiImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Takes no arguments, so the request is fully determined by ApiService. The Observable is
     * returned unchanged for the caller to subscribe to and schedule.
     */
    @Override
    public Observable<AlrelioResponse<Config>> getConfig() {
        return apiService.getConfig();
    }

    /**
     * The reply payload is a map from String keys to UserDetails, so callers look users up by key
     * rather than reading a single object.
     */
    @Override
    public Observable<AlrelioResponse<HashMap<String, UserDetails>>> validateUser(HashMap<String, Object> hashMap) {
        return apiService.validateUser(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<LoginResponse>> validatePassword(HashMap<String, Object> hashMap) {
        return apiService.validatePassword(hashMap);
    }

    /**
     * The payload is an untyped map of Object values, so each field read from it needs its own
     * cast or type check.
     */
    @Override
    public Observable<AlrelioResponse<HashMap<String, Object>>> getUserConfig(HashMap<String, Object> hashMap) {
        return apiService.getUserConfig(hashMap);
    }

    /**
     * Unlike most methods here, it takes a typed FilterRequest instead of a key-value map, and
     * passes it on as given.
     */
    @Override
    public Observable<AlrelioResponse<FilteredCSRResponse>> getFilteredConsumerServiceRequest(FilterRequest filterRequest) {
        return apiService.getFilteredConsumerServiceRequest(filterRequest);
    }

    /**
     * Like getConfig, it takes no arguments. It yields a List of Modes, and an empty list arrives
     * unchanged because nothing is filtered here.
     */
    @Override
    public Observable<AlrelioResponse<List<Modes>>> getModes() {
        return apiService.getModes();
    }

    @Override
    public Observable<AlrelioResponse<ConsumerServiceRequest>> getConsumerServiceRequest(HashMap<String, Object> hashMap) {
        return apiService.getConsumerServiceRequest(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<List<DevicePicture>>> getSpecificDocuments(HashMap<String, Object> hashMap) {
        return apiService.getSpecificDocuments(hashMap);
    }

    /**
     * The payload is a single String, so no model mapping is involved.
     */
    @Override
    public Observable<AlrelioResponse<String>> getFilePath(HashMap<String, Object> hashMap) {
        return apiService.getFilePath(hashMap);
    }

    /**
     * This is the only method that returns a Retrofit Call instead of an Observable. The caller
     * must execute or enqueue it, and a Call runs only once unless it is cloned. Both the target
     * url and the body are passed on untouched.
     */
    @Override
    public Call<Void> uploadFileOnAmazon(String url, RequestBody requestBody) {
        return apiService.uploadFileOnAmazon(url, requestBody);
    }

    /**
     * Takes a list of maps, one per entry, and the reply is a list of DevicePicture. An empty list
     * is forwarded as is.
     */
    @Override
    public Observable<AlrelioResponse<ArrayList<DevicePicture>>> addUserDocument(ArrayList<HashMap<String, Object>> hashMap) {
        return apiService.addUserDocument(hashMap);
    }

    /**
     * The raw AlrelioResponse carries no payload type, so callers reading its data must cast.
     */
    @Override
    public Observable<AlrelioResponse> updatePushToken(HashMap<String, Object> hashMap) {
        return apiService.updatePushToken(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<UserDevicesResponse>> getUserDevices(HashMap<String, Object> hashMap) {
        return apiService.getUserDevices(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ConsumerServiceRequest>> updateConsumerServiceRequest(HashMap<String, Object> hashMap) {
        return apiService.updateConsumerServiceRequest(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ConsumerServiceRequest>> updateClaimConsumerServiceRequest(HashMap<String, Object> hashMap) {
        return apiService.updateClaimConsumerServiceRequest(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ArrayList<Issue>>> getIssues(HashMap<String, Object> hashMap) {
        return apiService.getIssues(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ConsumerServiceRequest>> raiseRequest(HashMap<String, Object> hashMap) {
        return apiService.raiseRequest(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ArrayList<ScheduleDate>>> slotCheckingWithLogistics(HashMap<String, Object> hashMap) {
        return apiService.slotCheckingWithLogistics(hashMap);
    }

    /**
     * Raw AlrelioResponse, so any payload read from it needs a cast.
     */
    @Override
    public Observable<AlrelioResponse> addMoreIssues(HashMap<String, Object> hashMap) {
        return apiService.addMoreIssues(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ArrayList<ProductSubCategory>>> getSubcategory(HashMap<String, Object> hashMap) {
        return apiService.getSubcategory(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ArrayList<Brand>>> getBrand(HashMap<String, Object> hashMap) {
        return apiService.getBrand(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ArrayList<Product>>> getProduct(HashMap<String, Object> hashMap) {
        return apiService.getProduct(hashMap);
    }

    /**
     * The payload is a list of raw maps rather than a model class, so callers read each entry by
     * key.
     */
    @Override
    public Observable<AlrelioResponse<ArrayList<HashMap<String, Object>>>> getModelName(HashMap<String, Object> hashMap) {
        return apiService.getModelName(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ConsumerProduct>> addDevice(HashMap<String, Object> hashMap) {
        return apiService.addDevice(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ConsumerProduct>> getConsumerProduct(HashMap<String, Object> hashMap) {
        return apiService.getConsumerProduct(hashMap);
    }

    /**
     * The payload type ValidatedProduct comes from the addDevice.gsx package, while every other
     * model used here comes from the data, inspection or webservice packages.
     */
    @Override
    public Observable<AlrelioResponse<ValidatedProduct>> fetchProductDetails(HashMap<String, Object> hashMap) {
        return apiService.fetchProductDetails(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ConsumerProduct>> updateConsumerProduct(HashMap<String, Object> hashMap) {
        return apiService.updateConsumerProduct(hashMap);
    }

    /**
     * Its map is typed String to String, unlike the String to Object maps used elsewhere, so any
     * non-string value must be converted before the call.
     */
    @Override
    public Observable<AlrelioResponse<ArrayList<ConsumerAddress>>> getUserLocations(HashMap<String, String> hashMap) {
        return apiService.getUserLocations(hashMap);
    }

    /**
     * Raw AlrelioResponse, so any payload read from it needs a cast.
     */
    @Override
    public Observable<AlrelioResponse> deleteAddress(HashMap<String, Object> hashMap) {
        return apiService.deleteAddress(hashMap);
    }

    /**
     * Sends the whole ConsumerAddress object instead of a map, and updateLocation below takes the
     * same object shape.
     */
    @Override
    public Observable<AlrelioResponse<ConsumerAddress>> addLocation(ConsumerAddress consumerAddress) {
        return apiService.addLocation(consumerAddress);
    }

    @Override
    public Observable<AlrelioResponse<ConsumerAddress>> updateLocation(ConsumerAddress consumerAddress) {
        return apiService.updateLocation(consumerAddress);
    }

    @Override
    public Observable<AlrelioResponse<Consumer>> updateConsumerProfile(HashMap<String, Object> hashMap) {
        return apiService.updateConsumerProfile(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<Consumer>> getConsumerProfile(HashMap<String, Object> hashMap) {
        return apiService.getConsumerProfile(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<ProductFinishedGoodMapingResponse>> getFinishedGood(HashMap<String, Object> hashMap) {
        return apiService.getFinishedGood(hashMap);
    }

    /**
     * Raw AlrelioResponse, so any payload read from it needs a cast.
     */
    @Override
    public Observable<AlrelioResponse> initiateDiagnosis(HashMap<String, Object> hashMap) {
        return apiService.initiateDiagnosis(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<QRCode>> generateQRCode(HashMap<String, Object> hashMap) {
        return apiService.generateQRCode(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<Consumer>> getConsumerByMobileNo(HashMap<String, Object> hashMap) {
        return apiService.getConsumerByMobileNo(hashMap);
    }

    @Override
    public Observable<AlrelioResponse<Consumer>> createConsumer(HashMap<String, Object> hashMap) {
        // As with every method here, any failure shows up only through the returned Observable or
        // in the delegate, because nothing in this class catches or retries.
        return apiService.createConsumer(hashMap);
    }
}
