package com.alrelio.threesixty.base.activity;

import com.flipboard.bottomsheet.BottomSheetLayout;

public final class ActivityModuleProvideBottomSheetFactory
    implements a.a.b_2<BottomSheetLayout> {
  private final ActivityModule module;

  public ActivityModuleProvideBottomSheetFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BottomSheetLayout b() {
    return provideBottomSheet();
  }

  /**
   * The module looks the view up by id, so calling this before the layout is set passes null to
   * a.a.d.a.
   */
  public BottomSheetLayout provideBottomSheet() {
    return a.a.d.a(
        module.provideBottomSheet(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<BottomSheetLayout> create(ActivityModule module) {
    return new ActivityModuleProvideBottomSheetFactory(module);
  }
}
