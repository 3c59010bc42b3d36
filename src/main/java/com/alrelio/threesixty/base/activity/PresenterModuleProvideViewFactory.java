package com.alrelio.threesixty.base.activity;

import com.alrelio.threesixty.base.presenter.MvpView;

public final class PresenterModuleProvideViewFactory implements a.a.b_2<MvpView> {
  private final PresenterModule module;

  public PresenterModuleProvideViewFactory(PresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MvpView b() {
    return provideView();
  }

  /**
   * Returns whatever getMvpView() produced when the module was built. Each b() reads it again.
   */
  public MvpView provideView() {
    return a.a.d.a(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<MvpView> create(PresenterModule module) {
    return new PresenterModuleProvideViewFactory(module);
  }
}
