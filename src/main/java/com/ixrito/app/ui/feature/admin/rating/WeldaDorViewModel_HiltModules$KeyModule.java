package com.ixrito.app.ui.feature.admin.rating;

public abstract class WeldaDorViewModel_HiltModules$KeyModule {
  /**
   * The key equals WeldaDorViewModel's fully qualified name; keep them in step when renaming.
   */
  public static String provide() {
    return "com.ixrito.app.ui.feature.admin.rating.WeldaDorViewModel";
  }
}
