package app.di.search;

/**
 * Class name for view model SearchViewModel.
 */
public final class SearchViewModelClassName {
  /** Name associated with view model. */
  public static String name() {
    // A literal, so it does not follow a rename or move of the class.
    return "com.ixrito.app.ui.feature.search.SearchViewModel";
  }
}
