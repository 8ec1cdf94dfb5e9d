/*
 * Holds the fully qualified class name of the search history view model as a string.
 */
package app.searchhistory;

public final class SearchHistoryViewModelName {
  public static String getClassName() {
    return "com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel";
  }
}
