/*
 * Exposes NetworkModule.provideLogLevel as a Provider of the OkHttp logging Level. With the
 * default module, every get() yields Level.NONE, and a null result throws NullPointerException.
 */
package com.alrelio.threesixty.android.module;

import okhttp3.logging.HttpLoggingInterceptor.Level;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLogLevelFactory implements Factory<Level> {
  private final NetworkModule module;
  
  public ProvideLogLevelFactory(NetworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Level get() {  
    return provideLogLevel();
  }

  public Level provideLogLevel() {  
    return Preconditions.checkNotNull(module.provideLogLevel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Level> create(NetworkModule module) {  
    return new ProvideLogLevelFactory(module);
  }
}
