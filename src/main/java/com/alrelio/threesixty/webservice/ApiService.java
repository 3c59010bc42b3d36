/*
 * Declares the backend endpoints as a Retrofit interface: each method maps to a path resolved
 * against the Retrofit base URL, and most post a body and return an RxJava Observable of
 * AlrelioResponse, typed by the payload it carries. These Observables are cold, so nothing is sent
 * until one is subscribed. The exceptions are uploadFileOnAmazon, a PUT to a caller-supplied
 * absolute URL that returns a plain Call; getConfig, the only GET; and getModes, which sends no
 * body.
 */
package com.alrelio.threesixty.webservice;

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
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Defines requests for all previously defined endpoints
 */
public interface ApiService {

    /**
     * Returns an untyped AlrelioResponse, so callers get no typed data from this call.
     */
    @POST("Diagnosis/initiateDiagnosis")//Diagnosis initiateDiagonsis API
    Observable<AlrelioResponse> initiateDiagnosis(@Body HashMap<String, Object> param);

    /**
     * Despite the method name, this posts to addConsumerProductInServiceFlow; the reply data is
     * typed ConsumerProduct.
     */
    @POST("Consumer/addConsumerProductInServiceFlow")
    Observable<AlrelioResponse<ConsumerProduct>> addDevice(@Body HashMap<String, Object> param);

    /**
     * Like initiateDiagnosis, this returns a raw AlrelioResponse, so any data must be cast by the
     * caller.
     */
    @POST("Consumer/deleteAddress")
    Observable<AlrelioResponse> deleteAddress(@Body HashMap<String, Object> param);

    @PUT
    Call<Void> uploadFileOnAmazon(@Url String url, @Body RequestBody file);

    @POST("Consumer/carryInRequest")
    Observable<AlrelioResponse<ConsumerServiceRequest>> raiseRequest(@Body HashMap<String, Object> param);

    @POST("Consumer/uploadDocuments")
    Observable<AlrelioResponse<String>> getFilePath(@Body HashMap<String, Object> param);

    @POST("ConsumerServicerequest/servicerequestFulfilmentWorkshop")
    Observable<AlrelioResponse<ConsumerServiceRequest>> updateConsumerServiceRequest(@Body HashMap<String, Object> param);

    /**
     * Posts to existsByMobileNo; the reply data is typed Consumer.
     */
    @POST("Consumer/existsByMobileNo")
    Observable<AlrelioResponse<Consumer>> getConsumerByMobileNo(@Body HashMap<String, Object> param);

    @POST("Consumer/createConsumer")
    Observable<AlrelioResponse<Consumer>> createConsumer(@Body HashMap<String, Object> param);

    /**
     * The payload is a map from string keys to UserDetails, not a single user object.
     */
    @POST("users/validateUser")
    Observable<AlrelioResponse<HashMap<String, UserDetails>>> validateUser(@Body HashMap<String, Object> param);

    /**
     * Posts to verifyOtpOrPassword and reads the reply as a LoginResponse.
     */
    @POST("users/verifyOtpOrPassword")
    Observable<AlrelioResponse<LoginResponse>> validatePassword(@Body HashMap<String, Object> param);

    @POST("Consumer/getProduct")
    Observable<AlrelioResponse<ArrayList<Product>>> getProduct(@Body HashMap<String, Object> param);

    @POST("Consumer/getSubcategory")
    Observable<AlrelioResponse<ArrayList<ProductSubCategory>>> getSubcategory(@Body HashMap<String, Object> param);

    @POST("Consumer/getBrand")
    Observable<AlrelioResponse<ArrayList<Brand>>> getBrand(@Body HashMap<String, Object> param);

    /**
     * Model names come back as untyped maps, so callers read fields by key and cast the values.
     */
    @POST("Consumer/getModelName")
    Observable<AlrelioResponse<ArrayList<HashMap<String, Object>>>> getModelName(@Body HashMap<String, Object> param);

    @POST("Consumer/getIssuesList")
    Observable<AlrelioResponse<ArrayList<Issue>>> getIssues(@Body HashMap<String, Object> param);

    @POST("Consumer/getProfile")
    Observable<AlrelioResponse<Consumer>> getConsumerProfile(@Body HashMap<String, Object> param);

    @POST("Consumer/updateNameEmail")
    Observable<AlrelioResponse<Consumer>> updateConsumerProfile(@Body HashMap<String, Object> param);

    /**
     * This and updateLocation send a ConsumerAddress object, serialized by the converter, instead
     * of a map.
     */
    @POST("Consumer/addLocation")
    Observable<AlrelioResponse<ConsumerAddress>> addLocation(@Body ConsumerAddress param);

    @POST("Consumer/updateLocation")
    Observable<AlrelioResponse<ConsumerAddress>> updateLocation(@Body ConsumerAddress param);

    /**
     * Body values are typed String here, unlike the Object-valued maps elsewhere.
     */
    @POST("Consumer/getUserLocationsForProduct")
    Observable<AlrelioResponse<ArrayList<ConsumerAddress>>> getUserLocations(@Body HashMap<String, String> param);

    @POST("users/findLoggedInUser")
    Observable<AlrelioResponse<HashMap<String, Object>>> getUserConfig(@Body HashMap<String, Object> param);

    @POST("ConsumerProduct/updateConsumerProduct")
    Observable<AlrelioResponse<ConsumerProduct>> updateConsumerProduct(@Body HashMap<String, Object> param);

    @POST("Consumer/getConsumerProductDetails")
    Observable<AlrelioResponse<ConsumerProduct>> getConsumerProduct(@Body HashMap<String, Object> param);

    @POST("Consumer/setDeviceToken")
    Observable<AlrelioResponse> updatePushToken(@Body HashMap<String, Object> param);

    @POST("ConsumerServicerequest/getProductDetailsForAppleProducts")
    Observable<AlrelioResponse<ValidatedProduct>> fetchProductDetails(@Body HashMap<String, Object> param);

    @POST("Consumer/getConsumerProductsByBrand")
    Observable<AlrelioResponse<UserDevicesResponse>> getUserDevices(@Body HashMap<String, Object> param);

    @POST("Consumer/slotCheckingWithLogistics")
    Observable<AlrelioResponse<ArrayList<ScheduleDate>>> slotCheckingWithLogistics(@Body HashMap<String, Object> param);

    /**
     * The body is a JSON array of maps, one per document, and the reply is a list of
     * DevicePicture.
     */
    @POST("ConsumerServicerequest/addDocs")
    Observable<AlrelioResponse<ArrayList<DevicePicture>>> addUserDocument(@Body ArrayList<HashMap<String, Object>> param);

    /**
     * Filters travel in a FilterRequest object, and the reply data is a FilteredCSRResponse.
     */
    @POST("Consumer/getFilteredConsumerServiceRequest")
    Observable<AlrelioResponse<FilteredCSRResponse>> getFilteredConsumerServiceRequest(@Body FilterRequest req);

    /**
     * Posts a map to getConsumerServiceRequestByIdForWorkshop and returns a single
     * ConsumerServiceRequest.
     */
    @POST("Consumer/getConsumerServiceRequestByIdForWorkshop")
    Observable<AlrelioResponse<ConsumerServiceRequest>> getConsumerServiceRequest(@Body HashMap<String, Object> param);

    /**
     * Takes no parameters, so the POST carries no body.
     */
    @POST("Consumer/getAllServiceTypes")
    Observable<AlrelioResponse<List<Modes>>> getModes();

    @POST("Consumer/retrieveAllDocs")
    Observable<AlrelioResponse<List<DevicePicture>>> getSpecificDocuments(@Body HashMap<String, Object> param);

    @POST("ConsumerServicerequest/claimRequestWorkshop")
    Observable<AlrelioResponse<ConsumerServiceRequest>> updateClaimConsumerServiceRequest(@Body HashMap<String, Object> param);

    @POST("ConsumerServicerequest/getFinishedGood")
    Observable<AlrelioResponse<ProductFinishedGoodMapingResponse>> getFinishedGood(@Body HashMap<String, Object> param);

    @POST("ConsumerServicerequest/addMoreIssues")
    Observable<AlrelioResponse> addMoreIssues(@Body HashMap<String, Object> param);

    @POST("Diagnosis/generateQrCode")
    Observable<AlrelioResponse<QRCode>> generateQRCode(@Body HashMap<String, Object> param);

    /**
     * The only GET in this interface, with no parameters.
     */
    @GET("Consumer/appConfig")
    Observable<AlrelioResponse<Config>> getConfig();

}
