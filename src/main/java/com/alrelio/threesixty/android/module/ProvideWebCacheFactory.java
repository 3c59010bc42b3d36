/*
 * Supplies the OkHttpDownloader used by Picasso: get() fetches the Context from contextProvider
 * and passes it to PicassoModule.buildDownloader, rejecting a null result with
 * NullPointerException.
 */
package com.alrelio.threesixty.android.module;

import android.content.Context;

import com.alrelio.threesixty.webservice.OkHttpDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideWebCacheFactory implements Factory<OkHttpDownloader> {
  private final PicassoModule module;
  
  private final Provider<Context> contextProvider;
  
  public ProvideWebCacheFactory(PicassoModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpDownloader get() {  
    return provideDownloader();
  }

  /**
   * The module creates a new downloader on every call; AppComponent wraps this factory in
   * DoubleCheck, so the graph holds only one.
   */
  public OkHttpDownloader provideDownloader() {  
    return Preconditions.checkNotNull(module.buildDownloader(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpDownloader> create(PicassoModule module, Provider<Context> contextProvider) {  
    return new ProvideWebCacheFactory(module, contextProvider);
  }
}
