/*
 * Builds a new PrefsFileStore on every get() call from the Context that the injected provider
 * supplies, so two calls never return the same instance unless the caller keeps one.
 */
package com.alrelio.threesixty.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsFileStoreFactory implements Factory<PrefsFileStore> {
    private final Provider<Context> contextProvider;

    public PrefsFileStoreFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override public PrefsFileStore get() {
        return new PrefsFileStore(contextProvider.get());
    }

    public static Factory<PrefsFileStore> create(Provider<Context> contextProvider) {
        return new PrefsFileStoreFactory(contextProvider);
    }
}
