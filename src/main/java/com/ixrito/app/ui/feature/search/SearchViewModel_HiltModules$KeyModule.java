/*
 * Supplies the fully qualified SearchViewModel class name as its view-model key.
 */
package com.ixrito.app.ui.feature.search;

public abstract class SearchViewModel_HiltModules$KeyModule {
  public static String provideViewModelKey() {
    return "com.ixrito.app.ui.feature.search.SearchViewModel";
  }
}
