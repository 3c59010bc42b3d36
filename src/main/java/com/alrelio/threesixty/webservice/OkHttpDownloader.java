/*
 * Picasso Downloader that fetches image URIs through an OkHttp client with a disk cache in a
 * picasso-cache folder under the app cache directory. The public constructor builds the folder,
 * then the client, then keeps the context, which load needs to check connectivity before each
 * request. load picks the cache policy, runs the call synchronously on the caller's thread, and
 * turns a status of 300 or more into a Downloader.ResponseException.
 */
package com.alrelio.threesixty.webservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.alrelio.threesixty.util.AppUtils;
import com.squareup.picasso.Downloader;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class OkHttpDownloader implements Downloader {
    private final Call.Factory callFactory;
    private final Cache cache;
    private Context context;

    private static File createDefaultCacheDir(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    private static OkHttpClient createDefaultClient(final File cacheDir, final long maxSize) {
        return new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, maxSize))
                .build();
    }

    /**
     * Create new downloader that uses OkHttp. This will install an image cache into your application cache directory.
     *
     * @param context
     * @param maxSize The size limit for the cache.
     */
    public OkHttpDownloader(final Context context, final long maxSize) {
        this(createDefaultCacheDir(context), maxSize);
        // Assigned after the this(...) call because Java requires that call to come first; load
        // depends on this field being set.
        this.context = context;
    }

    private OkHttpDownloader(final File cacheDir, final long maxSize) {
        this(createDefaultClient(cacheDir, maxSize));
    }

    private OkHttpDownloader(final Call.Factory client) {
        this.callFactory = client;
        this.cache = null;
    }

    @Override
    @SuppressLint("MissingPermission")
    public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        if (AppUtils.isNetworkAvailable(context)) {
            final CacheControl.Builder builder = new CacheControl.Builder();
            // Online, noCache makes OkHttp revalidate with the server, so a stored image is reused
            // only if the server confirms it.
            builder.noCache();
            cacheControl = builder.build();
        } else {
            // Offline, only the cache is used; if the image was never cached, OkHttp answers 504,
            // which the status check below turns into a ResponseException.
            cacheControl = CacheControl.FORCE_CACHE;
        }
        final Request.Builder builder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }
        final okhttp3.Response response = callFactory.newCall(builder.build()).execute();
        int responseCode = response.code();
        if (responseCode >= 300) {
            if (response.body() != null) {
                response.body().close();
            }
            throw new Downloader.ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
        }

        // True whenever a cached copy took part, including one revalidated online.
        final boolean fromCache = response.cacheResponse() != null;

        final ResponseBody responseBody = response.body();
        // contentLength is -1 when the server sent no length.
        return new Downloader.Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }

    @Override
    public void shutdown() {
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
            }
        }
    }
}
