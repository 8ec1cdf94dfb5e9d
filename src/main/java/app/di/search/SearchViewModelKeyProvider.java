package app.di.search;

import xe.a_2;

/**
 * Hilt ViewModel key for SearchViewModel.
 */
public final class SearchViewModelKeyProvider implements a_2 {
  public static String key() {
    // The key depends on the name string above and changes with it.
    return pd.b_2.d(SearchViewModelClassName.name());
  }
}
