/*
 * Wraps the application object and returns it as the Context that ProvideContextFactory hands to
 * the rest of the graph.
 */
package com.alrelio.threesixty.android.module;

import android.content.Context;

import com.alrelio.threesixty.android.AlrelioApp;

/**
 * Provides application-level dependencies.
 */
public class ApplicationModule {

  private final AlrelioApp app;

  public ApplicationModule(AlrelioApp app) {
    this.app = app;
  }

  public Context getContext() {
    return app;
  }
}
