package com.alrelio.threesixty.android;

import android.content.Context;

import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.squareup.picasso.Picasso;

/**
 * Defines the abstract interface used by {@link AlrelioApp} to inject
 * dependencies into the application graph.
 */
public interface AppGraph {
  /**
   * Contract for the application-wide graph; AlrelioApp exposes it through getComponent().
   */
  Context getContext();
  AlrelioApi getRepository();
  SchedulerProvider getSchedulerProvider();
  Picasso getPicasso();
  PrefsFileStore getSession();
  /**
   * Must be called before the app reads its session field.
   */
  void inject(AlrelioApp app);
}
