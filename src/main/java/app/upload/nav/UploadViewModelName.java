/*
 * Holds the fully qualified class name of UploadViewModel as a constant.
 */
package app.upload.nav;

public final class UploadViewModelName {
  private static final String NAME = "com.ixrito.app.ui.feature.upload.UploadViewModel";

  public static String getClassName() {
    return NAME;
  }
}
