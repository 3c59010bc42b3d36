/*
 * Adds fixed client headers, the stored access token and a timezone offset to each request on the
 * OkHttp client it is installed in, logs the resulting headers, then forwards the request and
 * reports any exception to Crashlytics before rethrowing it.
 */
package com.alrelio.threesixty.webservice;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.util.DateUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private final Context context;
    private final PrefsFileStore dataManager;

    public HeaderInterceptor(Context context, PrefsFileStore dataManager) {
        this.context = context;
        this.dataManager = dataManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder transformedRequest = request.newBuilder()
                .addHeader("DeviceType", "Android")
                .addHeader("Version", "5")
                .addHeader("App",context.getString(R.string.rest_client_app_name))
                .addHeader("Timezone", DateUtils.timezoneOffset());

        // PUT requests skip the token; in ApiService the only PUT is the upload to a
        // caller-supplied absolute URL.
        if(!request.method().equalsIgnoreCase("put")){
            // Read from PrefsFileStore on every request, so a token saved after the client was
            // built is used at once.
            transformedRequest.addHeader("Authorization", dataManager.getString("AccessToken"));
        }

        request = transformedRequest.build();

        // The access token is kept out of the log
        com.orhanobut.logger.Logger.e("Request: " + request.headers().newBuilder().removeAll("Authorization").build());
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Failures are recorded, then passed on to the caller's error path.
            Crashlytics.logException(e);
            throw e;
        } catch (Exception e) {
            Crashlytics.logException(e);
            throw e;
        }

        return response;
    }
}
