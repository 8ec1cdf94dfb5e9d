/*
 * Supplies the fully qualified name of CardPopularViewModel as a string key.
 */
package com.ixrito.app.ui.feature.home.popular;

public abstract class CardPopularViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.ixrito.app.ui.feature.home.popular.CardPopularViewModel";
  }
}
