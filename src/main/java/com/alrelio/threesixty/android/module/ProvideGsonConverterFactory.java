/*
 * Exposes NetworkModule's Gson converter factory as a Provider. Each get() calls the module, which
 * creates a new GsonConverterFactory every time, and a null result is rejected with a
 * NullPointerException.
 */
package com.alrelio.threesixty.android.module;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGsonConverterFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;
  
  public ProvideGsonConverterFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {  
    return provideGsonConverterFactory();
  }

  /**
   * AppComponent's DoubleCheck wrapper is what limits this to a single instance in the graph.
   */
  public GsonConverterFactory provideGsonConverterFactory() {  
    return Preconditions.checkNotNull(module.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverterFactory> create(NetworkModule module) {  
    return new ProvideGsonConverterFactory(module);
  }
}
