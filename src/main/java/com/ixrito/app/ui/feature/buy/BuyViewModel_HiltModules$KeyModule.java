/*
 * Returns BuyViewModel's fully qualified class name as a constant key string.
 */
package com.ixrito.app.ui.feature.buy;

public abstract class BuyViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.ixrito.app.ui.feature.buy.BuyViewModel";
  }
}
