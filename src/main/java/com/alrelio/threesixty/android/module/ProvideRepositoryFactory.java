/*
 * Supplies the AlrelioApi: get() takes the ApiService from apiServiceProvider and passes it to
 * NetworkModule.provideRepository, then throws NullPointerException if the module returns null.
 */
package com.alrelio.threesixty.android.module;

import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.webservice.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the AlrelioApi repository built around the ApiService.
 */
public final class ProvideRepositoryFactory implements Factory<AlrelioApi> {
  private final NetworkModule module;
  
  private final Provider<ApiService> apiServiceProvider;
  
  public ProvideRepositoryFactory(NetworkModule module, Provider<ApiService> apiServiceProvider) {  
    assert module != null;
    this.module = module;  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AlrelioApi get() {  
    return provideRepository();
  }

  public AlrelioApi provideRepository() {  
    // Each call fetches the service again, but AppComponent's DoubleCheck wrapper caches the
    // result, so only one repository and one AlrelioApiImpl are created per component.
    return Preconditions.checkNotNull(module.provideRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlrelioApi> create(NetworkModule module, Provider<ApiService> apiServiceProvider) {  
    return new ProvideRepositoryFactory(module, apiServiceProvider);
  }
}
