/*
 * Declares the injection entry point that Hilt_CardSearchFragment casts its component to.
 */
package com.ixrito.app.ui.feature.search.cardsearch;

public interface CardSearchFragment_GeneratedInjector {
  void inject(CardSearchFragment cardSearchFragment);
}
