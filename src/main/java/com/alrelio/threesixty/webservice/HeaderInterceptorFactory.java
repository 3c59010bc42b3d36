/*
 * Dagger-style factory for HeaderInterceptor: the raw Factory type makes get() return Object,
 * while create hands back the same object typed as Factory<HeaderInterceptor>.
 */
package com.alrelio.threesixty.webservice;

import dagger.internal.Factory;

import android.content.Context;

import com.alrelio.threesixty.data.PrefsFileStore;

/**
 * Every call to get() builds a new HeaderInterceptor from the current provider values.
 */
public final class HeaderInterceptorFactory implements Factory {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<PrefsFileStore> dataManagerProvider;

    @Override
    public Object get() {
        return newHeaderInterceptor();
    }

    public HeaderInterceptorFactory(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<PrefsFileStore> dataManagerProvider) {
        // Checked only with Java assertions enabled; a null provider otherwise fails in
        // newHeaderInterceptor.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Both provider values are taken once here, so the interceptor keeps that context and store
     * for its whole life.
     */
    public HeaderInterceptor newHeaderInterceptor() {
        return new HeaderInterceptor(
                contextProvider.get(), dataManagerProvider.get());
    }

    public static Factory<HeaderInterceptor> create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<PrefsFileStore> dataManagerProvider) {
        return new HeaderInterceptorFactory(contextProvider, dataManagerProvider);
    }
}
