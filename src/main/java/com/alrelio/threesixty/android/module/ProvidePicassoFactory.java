/*
 * Supplies the Picasso instance by fetching an OkHttpDownloader and a Context and passing them to
 * PicassoModule.buildPicasso, which also registers the result as the global Picasso singleton.
 * Calling get() a second time on an unwrapped factory would build another Picasso and fail at that
 * registration. AppComponent's DoubleCheck wrapper limits it to one call.
 */
package com.alrelio.threesixty.android.module;

import android.content.Context;

import com.alrelio.threesixty.webservice.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;
  
  private final Provider<OkHttpDownloader> downloaderProvider;
  
  private final Provider<Context> contextProvider;
  
  public ProvidePicassoFactory(PicassoModule module, Provider<OkHttpDownloader> downloaderProvider, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;  
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {  
    return providePicasso();
  }

  public Picasso providePicasso() {  
    // A null Picasso from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.buildPicasso(downloaderProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(PicassoModule module, Provider<OkHttpDownloader> downloaderProvider, Provider<Context> contextProvider) {  
    return new ProvidePicassoFactory(module, downloaderProvider, contextProvider);
  }
}
