/*
 * Runs the splash screen's startup requests and picks the next screen once they finish. App config
 * and user config are tracked by name in pendingRequests. Every success, failure or error for a
 * request removes its name and calls routeIfReady, which moves on only when the list is empty.
 * Routing reads the config saved in Hawk under "appConfig": if the minimum version exceeds 5 the
 * update prompt is shown, otherwise home opens when a user id is stored and login when none is.
 * The push token update is never added to the list, so it does not hold back routing.
 */
package com.alrelio.threesixty.splash;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.Config;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.DeviceIdentifier;
import com.alrelio.threesixty.util.FallbackPair;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.util.UserConfig;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashPresenterImpl extends SplashContract.SplashPresenter {

    private SplashContract.SplashView view;
    /**
     * Names of the config requests still in flight; routing waits until this is empty.
     */
    private List<String> pendingRequests;

    SplashPresenterImpl(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
        super(dataSource, schedulerProvider, view, context);
        // The injected view must also be a SplashView, or this cast throws at construction.
        this.view = (SplashContract.SplashView) view;
        pendingRequests = new ArrayList<>();
    }

    @Override public void onSuccess(String apiName, AlrelioResponse alrelioResponse, HashMap<String, Object> params) {
        // The name is removed before dispatch, so the handlers below already see the list without
        // it when they check readiness.
        pendingRequests.remove(apiName);
        switch (apiName) {
            case "GetUserConfig":
                // The user config payload is cast unchecked to a map; a null payload is handled in
                // handleUserConfig.
                handleUserConfig((HashMap<String, Object>) alrelioResponse.getData());
                break;

            case "getAppConfig":
                handleAppConfig(alrelioResponse);
                break;

            // Responses from updatePushToken land here and are ignored.
            default:
                // No Case
        }
    }

    private void handleUserConfig(HashMap<String, Object> response) {
        // A null payload shows an error and still routes, as a failure does.
        if (response == null) {
            view.showMessage(context.getString(R.string.something_went_wrong), true);
            routeIfReady();
        } else {
            UserConfig.saveUserConfig(response, view.getDataManager());
            routeIfReady();
        }
    }

    @Override public void onFailure(String apiName, AlrelioResponse alrelioResponse, HashMap<String, Object> params) {
        pendingRequests.remove(apiName);
        // Any failed call, including the untracked push token update, shows a generic toast and
        // then checks readiness.
        Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        routeIfReady();
    }

    @Override void fetchUserConfig(long userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserID", userId);
        compositeDisposable.add(RequestUtils.subscribe("GetUserConfig",
                dataSource.getUserConfig(params), schedulerProvider, this));
        // Added only after subscribing, unlike fetchAppConfig, which adds its name first.
        pendingRequests.add("GetUserConfig");
    }

    @Override void updatePushToken() {
        // A missing or empty token, or no signed-in user, skips the call entirely.
        String pushToken = Hawk.get("pushToken", null);
        if (!TextUtils.isEmpty(pushToken) && view.getDataManager().getUserId() > 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("DeviceToken", pushToken);
            params.put("DeviceType", "android");
            params.put("UserID", view.getDataManager().getUserId());
            params.put("DeviceUniqueID", DeviceIdentifier.getAndroidId(context));
            compositeDisposable.add(RequestUtils.subscribe("updatePushToken",
                    dataSource.updatePushToken(params), schedulerProvider, this, compositeDisposable));
        }
    }

    @Override void fetchAppConfig() {
        // Registered before subscribing, so a response that arrives straight away still finds its
        // name to remove.
        pendingRequests.add("getAppConfig");
        compositeDisposable.add(RequestUtils.subscribe("getAppConfig",
                dataSource.getConfig(), schedulerProvider, this));
    }

    private void handleAppConfig(AlrelioResponse<Config> alrelioResponse) {
        Config response;
        if (alrelioResponse.getData() != null) {
            response = alrelioResponse.getData();
            com.orhanobut.logger.Logger.e(response.getAboutAlrelio());
            com.orhanobut.logger.Logger.d("Config : " + new Gson().toJson(response));
            // Hawk keeps the config across launches; when the payload is null the previously saved
            // config stays and is still used for routing.
            Hawk.put("appConfig", response);
        }
        routeIfReady();
    }

    private void routeIfReady() {
        if (pendingRequests.isEmpty())
            navigateNext();
    }

    private void navigateNext() {
        Config config = (Config) Hawk.get("appConfig");
        // Read from the data manager under "UserID", defaulting to 0, which routes to login.
        long userId = view.getDataManager().getLong("UserID", 0L);
        // With no config saved, nothing happens and the splash screen stays up.
        if (config != null) {
            if (!isVersionSupported(config)) {
                view.showUpdatePrompt();
            } else {
                if (userId != 0)
                    view.goToHome();
                else
                    view.openLogin();
            }
        }
    }

    // The installed version code is 5; the server's minimum falls back to 1 when missing
    private boolean isVersionSupported(Config config) {
        // For example, a minimum of 3 passes (5 >= 3), a minimum of 7 triggers the update prompt,
        // and a missing minimum becomes 1 and passes.
        return 5 >= FallbackPair.of(config.getAndroidMinVersion(), 1).get();
    }

    @Override public void onError(String apiName, Throwable throwable, HashMap<String, Object> params) {
        // The base handling runs first; the request is then treated as finished so routing is not
        // blocked forever.
        super.onError(apiName, throwable, params);
        pendingRequests.remove(apiName);
        routeIfReady();
    }
}
