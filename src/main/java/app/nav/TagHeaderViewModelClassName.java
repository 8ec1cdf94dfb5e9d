/*
 * Holds the fully qualified class name of TagHeaderViewModel as a constant string.
 */
package app.nav;

public final class TagHeaderViewModelClassName {

  public static String viewModelClassName() {
    return "com.ixrito.app.ui.feature.tag.TagHeaderViewModel";
  }

}
