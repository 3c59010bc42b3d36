/*
 * Carries out the login flow for a LoginContract.View. The username check, password check and
 * config fetch are sent through RequestUtils tagged with a callback type, and onSuccess, onFailure
 * and onError route each reply by that tag. A fully successful chain runs username, then password,
 * then user config, and each success moves the view on until it opens the home screen. Accepted
 * usernames are added to a suggestion list in the data store, which loadEmailSuggestions reads
 * back for the username dropdown. Each request shows the loading dialog first, and each handled
 * reply hides it.
 */
package com.alrelio.threesixty.login;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.models.LoginResponse;
import com.alrelio.threesixty.data.models.UserDetails;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.FallbackPair;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.util.SessionKt;
import com.alrelio.threesixty.util.UserConfig;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class LoginPresenter extends LoginContract.Presenter  {
    private LoginContract.View view;

    LoginPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider,
            MvpView view, Context context) {
        super(dataSource, schedulerProvider, view, context);

        // Throws ClassCastException unless the view also implements LoginContract.View.
        this.view = (LoginContract.View) view;
    }

    @Override
    public void onSuccess(String callbackType, AlrelioResponse response, HashMap<String, Object> requestParams) {
        // These tags must match the strings passed to RequestUtils.subscribe below.
        switch (callbackType) {
            case "ValidateUsername":
                // The username comes back from the callback params set in validateUsername, not
                // from the response.
                handleUsernameValidated((HashMap<String, UserDetails>) response.getData(), (String) FallbackPair.of(requestParams.get("Username"), "").get());
                break;
            case "ValidatePassword":
                handleLoginResponse((LoginResponse) response.getData());
                break;
            case "GetUserConfig":
                handleUserConfig((HashMap<String, Object>) response.getData());
                break;
            default:
                break;
        }
    }

    private void handleLoginResponse(LoginResponse loginResponse) {
        // Stores the session token fields in Hawk under fixed keys, then in the view's data store.
        Hawk.put("id", loginResponse.getId());
        Hawk.put("ttl", loginResponse.getTtl());
        Hawk.put("created", loginResponse.getCreated());
        Hawk.put("userId", loginResponse.getUserId());

        SessionKt.saveSession(loginResponse.getUserId(), loginResponse.getId(), view.getDataStore());

        view.hideLoading();

        // The view starts the config fetch with the userId it kept from the username step.
        view.requestUserConfig();
    }

    private void handleUserConfig(HashMap<String, Object> userConfigResponse) {
        UserConfig.saveUserConfig(userConfigResponse, view.getDataStore());

        view.hideLoading();
        view.navigateToHome();
    }

    private void handleUsernameValidated(HashMap<String, UserDetails> userDetailsResponse, String username) {
        ArrayList<String> emailSuggestionList = (ArrayList<String>) FallbackPair.of(view.getDataStore().getObject("emailSuggestionList", ArrayList.class), new ArrayList<String>()).get();

        if (!emailSuggestionList.contains(username)) {
            emailSuggestionList.add(username);
            view.getDataStore().putObject("emailSuggestionList", emailSuggestionList);
        }

        view.hideLoading();

        // Reads the userId from the "userDetails" entry of the response map.
        view.showPasswordStep(userDetailsResponse.get("userDetails").getUserId());
    }

    @Override
    public void onFailure(String callbackType, AlrelioResponse response, HashMap<String, Object> requestParams) {
        // The dialog is hidden before the error, for every callback type.
        view.hideLoading();

        switch (callbackType) {
            case "ValidateUsername":
                view.showInvalidUsernameError();
                break;
            case "ValidatePassword":
                view.showIncorrectPasswordError();
                break;
            case "GetUserConfig":
                view.showGenericError();
                break;
            default:
                break;
        }
    }

    /**
     * A transport error dismisses the dialog, as a failure does, and shows the generic error.
     */
    @Override
    public void onError(String callbackType, Throwable throwable, HashMap<String, Object> requestParams) {
        super.onError(callbackType, throwable, requestParams);
        view.hideLoading();
        view.showGenericError();
    }

    @Override
    void validateUsername(String username) {
        view.showLoading();

        HashMap<String, Object> requestParams = new HashMap<>();
        // Both checks send type "Username" with the entered text as loginId.
        requestParams.put("type", "Username");
        requestParams.put("loginId", username);

        HashMap<String, Object> callbackParams = new HashMap<>();
        // Carries the username through to onSuccess, where it is added to the suggestion list.
        callbackParams.put("Username", username);

        // Tracked in compositeDisposable so that disposing the presenter cancels the request.
        compositeDisposable.add(RequestUtils.subscribe("ValidateUsername",
                dataSource.validateUser(requestParams),
                schedulerProvider, this, callbackParams));
    }

    @Override
    void validatePassword(String username, String password, long userId) {
        view.showLoading();

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("type", "Username");
        requestParams.put("loginId", username);
        requestParams.put("password", password);

        // The userId is sent nested under "userDetails" rather than at the top level.
        HashMap<String, Object> userDetails = new HashMap<>();
        userDetails.put("userId", userId);

        requestParams.put("userDetails", userDetails);

        compositeDisposable.add(RequestUtils.subscribe("ValidatePassword",
                dataSource.validatePassword(requestParams),
                schedulerProvider, this));
    }

    @Override
    void loadEmailSuggestions() {
        view.showLoading();

        // Reads the store on the IO scheduler and hands the list to the view on the UI scheduler.
        Observable.fromCallable(createSuggestionsCallable(view.getDataStore()))
                .subscribeOn(schedulerProvider.provideIoScheduler())
                .observeOn(schedulerProvider.provideUiScheduler())
                .subscribe(emailSuggestions -> {
                    view.showEmailSuggestions(emailSuggestions);
                    view.hideLoading();
                }, e -> {
                    // On a read error the view still gets an adapter, just an empty one.
                    view.showEmailSuggestions(new ArrayList<String>());
                    view.hideLoading();
                });
    }

    private Callable<ArrayList<String>> createSuggestionsCallable(final PrefsFileStore dataStore) {
        // Reads the same "emailSuggestionList" key that handleUsernameValidated writes.
        return () -> (ArrayList<String>) FallbackPair.of(dataStore.getObject("emailSuggestionList", ArrayList.class), new ArrayList<>()).get();
    }

    @Override
    void fetchUserConfig(long userId) {
        view.showLoading();

        HashMap<String, Object> requestParams = new HashMap<>();
        // This request keys the id as "UserID".
        requestParams.put("UserID", userId);

        compositeDisposable.add(RequestUtils.subscribe("GetUserConfig",
                dataSource.getUserConfig(requestParams),
                schedulerProvider, this));
    }
}
