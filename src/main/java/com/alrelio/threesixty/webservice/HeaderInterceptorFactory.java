package com.alrelio.threesixty.webservice;

import a.a.b_2;

import android.content.Context;

import com.alrelio.threesixty.data.PrefsFileStore;

/**
 * Every call to b() builds a new HeaderInterceptor from the current provider values.
 */
public final class HeaderInterceptorFactory implements b_2 {
    private final javax.a.a_2<Context> contextProvider;

    private final javax.a.a_2<PrefsFileStore> dataManagerProvider;

    @Override
    public Object b() {
        return newHeaderInterceptor();
    }

    /**
     * Both providers must be non-null. This is checked only when assertions are enabled.
     */
    public HeaderInterceptorFactory(javax.a.a_2<Context> contextProvider,
            javax.a.a_2<PrefsFileStore> dataManagerProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public HeaderInterceptor newHeaderInterceptor() {
        return new HeaderInterceptor(
                contextProvider.b(), dataManagerProvider.b());
    }

    public static b_2<HeaderInterceptor> create(
            javax.a.a_2<Context> contextProvider,
            javax.a.a_2<PrefsFileStore> dataManagerProvider) {
        return new HeaderInterceptorFactory(contextProvider, dataManagerProvider);
    }
}
