/*
 * Exposes the ApplicationModule's Context as a Provider; each get() asks the module again and
 * throws NullPointerException with the given message if the module returns null.
 */
package com.alrelio.threesixty.android.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;
  
  public ProvideContextFactory(ApplicationModule module) {  
    // Checked only with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    return provideContext();
  }

  public Context provideContext() {  
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {  
    return new ProvideContextFactory(module);
  }
}
