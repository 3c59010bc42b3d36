/*
 * Exposes NetworkModule's RxJava 2 call adapter factory as a Provider. Every get() calls the
 * module, which makes a new RxJava2CallAdapterFactory, and throws NullPointerException if the
 * result is null.
 */
package com.alrelio.threesixty.android.module;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRxAdapterFactory implements Factory<RxJava2CallAdapterFactory> {
  private final NetworkModule module;
  
  public ProvideRxAdapterFactory(NetworkModule module) {  
    // Checked only with assertions enabled; a null module would otherwise fail on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {  
    return provideRxAdapterFactory();
  }

  public RxJava2CallAdapterFactory provideRxAdapterFactory() {  
    return Preconditions.checkNotNull(module.provideRxAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJava2CallAdapterFactory> create(NetworkModule module) {  
    return new ProvideRxAdapterFactory(module);
  }
}
