/*
 * Supplies the fully qualified HomeViewModel class name as a string.
 */
package app.home;

public final class HomeViewModelClassName {
  public static String getClassName() {
    return "com.ixrito.app.ui.feature.home.HomeViewModel";
  }
}
