/*
 * Supplies the network stack pieces that the provider factories call. These are a logging
 * interceptor at level NONE, an OkHttpClient with 90-second timeouts and both interceptors, and
 * the Gson and RxJava 2 Retrofit adapters. It also supplies the ApiService taken from the
 * RetrofitClient and an AlrelioApiImpl wrapped around that service.
 */
package com.alrelio.threesixty.android.module;

import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.data.source.AlrelioApiImpl;
import com.alrelio.threesixty.webservice.ApiService;
import com.alrelio.threesixty.webservice.HeaderInterceptor;
import com.alrelio.threesixty.webservice.RetrofitClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    OkHttpClient buildOkHttpClient(HeaderInterceptor interceptor, HttpLoggingInterceptor loggingInterceptor) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 90 seconds, so a stalled call waits up to that
        // long in each phase before failing.
        builder.connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS);

        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request before HeaderInterceptor handles it, and sees the response after it.
        return builder
                .addInterceptor(loggingInterceptor)
                .addInterceptor(interceptor)

                .build();
    }

    HttpLoggingInterceptor buildLoggingInterceptor(Level logLevel) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(logLevel);
        return loggingInterceptor;
    }

    Level provideLogLevel() {
        return Level.NONE;
    }

    GsonConverterFactory provideGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    RxJava2CallAdapterFactory provideRxAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    ApiService provideApiService(RetrofitClient client) {
        return client.getApiService();
    }

    /**
     * Every call wraps the given service in a new AlrelioApiImpl.
     */
    public AlrelioApi provideRepository(ApiService service) {
        return new AlrelioApiImpl(service);
    }
}
