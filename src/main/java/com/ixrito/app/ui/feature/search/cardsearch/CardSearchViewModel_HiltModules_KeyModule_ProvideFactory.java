/*
 * Returns the card-search view-model key from the key module, passed through Dagger's non-null
 * check for provided values.
 */
package com.ixrito.app.ui.feature.search.cardsearch;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class CardSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CardSearchViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
