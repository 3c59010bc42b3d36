package com.alrelio.threesixty.webservice;

import a.a.b_2;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every call to b() or newInstance builds a new RetrofitClient from the three provider values.
 */
public final class RetrofitClientFactory implements b_2 {
    private final javax.a.a_2<OkHttpClient> okHttpClientProvider;

    private final javax.a.a_2<GsonConverterFactory> gsonConverterFactoryProvider;

    private final javax.a.a_2<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

    @Override
    public Object b() {
        return newInstance();
    }

    /**
     * All providers must be non-null. This is checked only when assertions are enabled.
     */
    public RetrofitClientFactory(
            javax.a.a_2<OkHttpClient> okHttpClientProvider,
            javax.a.a_2<GsonConverterFactory> gsonConverterFactoryProvider,
            javax.a.a_2<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gsonConverterFactoryProvider != null;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        assert rxJava2CallAdapterFactoryProvider != null;
        this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    }

    public RetrofitClient newInstance() {
        return new RetrofitClient(
                okHttpClientProvider.b(),
                gsonConverterFactoryProvider.b(),
                rxJava2CallAdapterFactoryProvider.b());
    }

    /**
     * Only wraps the constructor, with the same argument order.
     */
    public static b_2<RetrofitClient> create(
            javax.a.a_2<OkHttpClient> okHttpClientProvider,
            javax.a.a_2<GsonConverterFactory> gsonConverterFactoryProvider,
            javax.a.a_2<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
        return new RetrofitClientFactory(okHttpClientProvider,
                gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider);
    }
}
