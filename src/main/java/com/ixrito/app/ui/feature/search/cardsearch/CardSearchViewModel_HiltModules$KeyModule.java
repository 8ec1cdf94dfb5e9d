/*
 * Supplies the fully qualified CardSearchViewModel class name as its view-model key.
 */
package com.ixrito.app.ui.feature.search.cardsearch;

public abstract class CardSearchViewModel_HiltModules$KeyModule {
  public static String provideViewModelKey() {
    return "com.ixrito.app.ui.feature.search.cardsearch.CardSearchViewModel";
  }
}
