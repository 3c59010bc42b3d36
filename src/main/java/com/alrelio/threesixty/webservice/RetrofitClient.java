package com.alrelio.threesixty.webservice;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit instance with a fixed base URL (the system property alrelio.baseUrl, when
 * set, replaces it). The relative endpoint paths in ApiService resolve against it.
 */
public class RetrofitClient {

    private final Retrofit retrofit;

    /**
     * Retrofit requires the base URL to end in '/'.
     */
    RetrofitClient(OkHttpClient client, GsonConverterFactory gsonConverterFactory,
            RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {

        //Defining retrofit api service
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("alrelio.baseUrl",
                        "https://api.example/api/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * @return api service
     */
    public ApiService getApiService() {
        // Each call creates a new ApiService proxy from the same Retrofit instance.
        return retrofit.create(ApiService.class);
    }
}
