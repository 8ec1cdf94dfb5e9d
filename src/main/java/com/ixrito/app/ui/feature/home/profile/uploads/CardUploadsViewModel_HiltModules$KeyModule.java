package com.ixrito.app.ui.feature.home.profile.uploads;

public abstract class CardUploadsViewModel_HiltModules$KeyModule {
  /**
   * The key equals CardUploadsViewModel's fully qualified name; keep them in step when renaming.
   */
  public static String provide() {
    return "com.ixrito.app.ui.feature.home.profile.uploads.CardUploadsViewModel";
  }
}
