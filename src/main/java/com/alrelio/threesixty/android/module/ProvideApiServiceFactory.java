/*
 * Adapts NetworkModule.provideApiService to Dagger's Provider interface: get() fetches the current
 * RetrofitClient from retrofitProvider, asks the module for its ApiService and rejects a null
 * result. The factory keeps no cache of its own; AppComponent wraps it in DoubleCheck so the
 * service is built once.
 */
package com.alrelio.threesixty.android.module;

import com.alrelio.threesixty.webservice.ApiService;
import com.alrelio.threesixty.webservice.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;
  
  private final Provider<RetrofitClient> retrofitProvider;
  
  public ProvideApiServiceFactory(NetworkModule module, Provider<RetrofitClient> retrofitProvider) {  
    assert module != null;
    this.module = module;  
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {  
    return provideApiService();
  }

  public ApiService provideApiService() {  
    // A null service from the module throws NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNull(module.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(NetworkModule module, Provider<RetrofitClient> retrofitProvider) {  
    return new ProvideApiServiceFactory(module, retrofitProvider);
  }
}
