/*
 * Returns the search view-model key from the key module, passed through Dagger's non-null check
 * for provided values.
 */
package com.ixrito.app.ui.feature.search;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SearchViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
