package com.ixrito.app.ui.feature.home.profile.bookmarks;

public abstract class CardBookmarksViewModel_HiltModules$KeyModule {
  /**
   * The key equals CardBookmarksViewModel's fully qualified name; keep them in step when renaming.
   */
  public static String provide() {
    return "com.ixrito.app.ui.feature.home.profile.bookmarks.CardBookmarksViewModel";
  }
}
