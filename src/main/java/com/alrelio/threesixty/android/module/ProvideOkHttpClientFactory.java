/*
 * Builds the OkHttpClient: get() pulls a HeaderInterceptor and an HttpLoggingInterceptor from
 * their providers and hands both to NetworkModule.buildOkHttpClient, rejecting a null client.
 * Without caching around it, each get() would produce a new client; AppComponent wraps the factory
 * in DoubleCheck so the graph keeps one.
 */
package com.alrelio.threesixty.android.module;

import com.alrelio.threesixty.webservice.HeaderInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  
  private final Provider<HeaderInterceptor> interceptorProvider;
  
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  
  public ProvideOkHttpClientFactory(NetworkModule module, Provider<HeaderInterceptor> interceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {  
    assert module != null;
    this.module = module;  
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;  
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {  
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {  
    // The header interceptor is fetched before the logging interceptor, the reverse of the order
    // in which buildOkHttpClient adds them. The order of these provider calls therefore has no
    // effect on how requests pass through the client.
    return Preconditions.checkNotNull(module.buildOkHttpClient(interceptorProvider.get(), loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<HeaderInterceptor> interceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {  
    return new ProvideOkHttpClientFactory(module, interceptorProvider, loggingInterceptorProvider);
  }
}
