package app.di.search;

import xe.a_2;

/**
 * Hilt ViewModel key for CardSearchViewModel.
 */
public final class CardSearchViewModelKeyProvider implements a_2 {
  public static String key() {
    // Derived from the class name string, so the key changes whenever that name changes.
    return pd.b_2.d(CardSearchViewModelClassName.name());
  }
}
