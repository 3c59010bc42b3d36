/*
 * Builds the image loader: an OkHttpDownloader over the app Context, then a Picasso instance that
 * uses it with debug indicators off and is registered as the global singleton.
 */
package com.alrelio.threesixty.android.module;

import android.content.Context;

import com.alrelio.threesixty.webservice.OkHttpDownloader;
import com.squareup.picasso.Picasso;

public class PicassoModule {

  OkHttpDownloader buildDownloader(Context context) {
    return new OkHttpDownloader(context, Integer.MAX_VALUE);
  }

  public Picasso buildPicasso(OkHttpDownloader downloader, Context context) {

    Picasso picasso = new Picasso.Builder(context)
          .downloader(downloader)
          .indicatorsEnabled(false).build();

    // Picasso throws IllegalStateException if a singleton already exists, so this method can
    // succeed only once per process.
    Picasso.setSingletonInstance(picasso);

    return picasso;
  }
}
