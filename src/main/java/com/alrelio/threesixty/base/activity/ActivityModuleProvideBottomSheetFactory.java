package com.alrelio.threesixty.base.activity;

import com.flipboard.bottomsheet.BottomSheetLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModuleProvideBottomSheetFactory
    implements Factory<BottomSheetLayout> {
  private final ActivityModule module;

  public ActivityModuleProvideBottomSheetFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BottomSheetLayout get() {
    return provideBottomSheet();
  }

  /**
   * The module looks the view up by id, so calling this before the layout is set passes null to
   * Preconditions.checkNotNull.
   */
  public BottomSheetLayout provideBottomSheet() {
    return Preconditions.checkNotNull(
        module.provideBottomSheet(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetLayout> create(ActivityModule module) {
    return new ActivityModuleProvideBottomSheetFactory(module);
  }
}
