package com.alrelio.threesixty.base.activity;

public final class PresenterModuleProvideSelfFactory
    implements a.a.b_2<PresenterModule> {
  private final PresenterModule module;

  public PresenterModuleProvideSelfFactory(PresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PresenterModule b() {
    return provideSelf();
  }

  /**
   * Always yields the module this factory was created with.
   */
  public PresenterModule provideSelf() {
    return a.a.d.a(module.self(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<PresenterModule> create(PresenterModule module) {
    return new PresenterModuleProvideSelfFactory(module);
  }
}
