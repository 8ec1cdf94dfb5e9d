/*
 * Holds the fully qualified class name of BuyViewModel as a constant string.
 */
package app.buy;

public final class BuyViewModelClassName {

  public static String viewModelClassName() {
    return "com.ixrito.app.ui.feature.buy.BuyViewModel";
  }

}
