/*
 * Holds the fully qualified class name of CardTagViewModel as a constant string.
 */
package app.nav;

public final class CardTagViewModelClassName {

  public static String viewModelClassName() {
    return "com.ixrito.app.ui.feature.tag.CardTagViewModel";
  }

}
