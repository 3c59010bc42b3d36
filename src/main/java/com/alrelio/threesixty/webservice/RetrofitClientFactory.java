/*
 * Supplies RetrofitClient objects to the injection graph through the raw Factory type, so get()
 * returns Object, while create returns the same factory typed as Factory<RetrofitClient>; callers
 * that want one shared client must keep the result themselves.
 */
package com.alrelio.threesixty.webservice;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every call to get() or newInstance builds a new RetrofitClient from the three provider values.
 */
public final class RetrofitClientFactory implements Factory {
    private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    private final javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider;

    private final javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public RetrofitClientFactory(
            javax.inject.Provider<OkHttpClient> okHttpClientProvider,
            javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider,
            javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
        // Checked only when Java assertions are enabled; a null provider otherwise fails with a
        // NullPointerException in newInstance.
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gsonConverterFactoryProvider != null;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        assert rxJava2CallAdapterFactoryProvider != null;
        this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    }

    /**
     * Arguments are evaluated left to right, so the providers are asked in the order OkHttp
     * client, Gson converter factory, call adapter factory.
     */
    public RetrofitClient newInstance() {
        return new RetrofitClient(
                okHttpClientProvider.get(),
                gsonConverterFactoryProvider.get(),
                rxJava2CallAdapterFactoryProvider.get());
    }

    /**
     * Same argument order as the constructor; the three provider types all differ, so a swap fails
     * to compile.
     */
    public static Factory<RetrofitClient> create(
            javax.inject.Provider<OkHttpClient> okHttpClientProvider,
            javax.inject.Provider<GsonConverterFactory> gsonConverterFactoryProvider,
            javax.inject.Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
        return new RetrofitClientFactory(okHttpClientProvider,
                gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider);
    }
}
