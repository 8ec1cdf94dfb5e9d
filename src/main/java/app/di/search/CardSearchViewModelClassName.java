package app.di.search;

/**
 * Class name for view model CardSearchViewModel.
 */
public final class CardSearchViewModelClassName {
  /** Name associated with view model. */
  public static String name() {
    // A string literal, so renaming or moving the class does not update it.
    return "com.ixrito.app.ui.feature.search.CardSearchViewModel";
  }
}
