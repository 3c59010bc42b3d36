/*
 * Supplies the HTTP logging interceptor: get() reads the level from logLevelProvider and passes it
 * to NetworkModule.buildLoggingInterceptor, which makes a new interceptor set to that level. A
 * null result raises NullPointerException. With the default module the level is NONE, so the
 * interceptor logs nothing.
 */
package com.alrelio.threesixty.android.module;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideHttpCacheFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;
  
  /**
   * Read on every get(); in AppComponent it is a DoubleCheck provider, so every interceptor built
   * from it shares one Level.
   */
  private final Provider<Level> logLevelProvider;
  
  public ProvideHttpCacheFactory(NetworkModule module, Provider<Level> logLevelProvider) {  
    assert module != null;
    this.module = module;  
    assert logLevelProvider != null;
    this.logLevelProvider = logLevelProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {  
    return provideLoggingInterceptor();
  }

  public HttpLoggingInterceptor provideLoggingInterceptor() {  
    return Preconditions.checkNotNull(module.buildLoggingInterceptor(logLevelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkModule module, Provider<Level> logLevelProvider) {  
    return new ProvideHttpCacheFactory(module, logLevelProvider);
  }
}
