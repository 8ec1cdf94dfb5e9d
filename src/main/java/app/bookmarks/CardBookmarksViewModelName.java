/*
 * Holds the fully qualified class name of the bookmarks view model as a string.
 */
package app.bookmarks;

public final class CardBookmarksViewModelName {
  public static String getClassName() {
    return "com.ixrito.app.ui.feature.bookmarks.CardBookmarksViewModel";
  }
}
