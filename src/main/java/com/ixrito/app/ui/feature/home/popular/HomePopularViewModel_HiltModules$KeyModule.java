/*
 * Supplies the fully qualified name of HomePopularViewModel as a string key.
 */
package com.ixrito.app.ui.feature.home.popular;

public abstract class HomePopularViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.ixrito.app.ui.feature.home.popular.HomePopularViewModel";
  }
}
