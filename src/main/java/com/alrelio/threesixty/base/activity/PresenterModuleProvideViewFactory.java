/*
 * Factory<MvpView> that hands out the view held by a PresenterModule, throwing through
 * Preconditions.checkNotNull when that view is null.
 */
package com.alrelio.threesixty.base.activity;

import com.alrelio.threesixty.base.presenter.MvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModuleProvideViewFactory implements Factory<MvpView> {
  private final PresenterModule module;

  public PresenterModuleProvideViewFactory(PresenterModule module) {
    // With assertions disabled a null module gets past this check and fails on the first get()
    // with a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public MvpView get() {
    return provideView();
  }

  /**
   * Returns whatever getMvpView() produced when the module was built. Each get() reads it again.
   */
  public MvpView provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpView> create(PresenterModule module) {
    return new PresenterModuleProvideViewFactory(module);
  }
}
