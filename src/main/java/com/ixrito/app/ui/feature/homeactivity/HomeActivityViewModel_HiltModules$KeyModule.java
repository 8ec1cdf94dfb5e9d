package com.ixrito.app.ui.feature.homeactivity;

public abstract class HomeActivityViewModel_HiltModules$KeyModule {
  /**
   * The key equals HomeActivityViewModel's fully qualified name; keep them in step when renaming.
   */
  public static String provide() {
    return "com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel";
  }
}
