/*
 * Holds the fully qualified class name of UploadUtilViewModel as a constant.
 */
package app.upload.nav;

public final class UploadUtilViewModelName {
  private static final String NAME = "com.ixrito.app.ui.feature.upload.UploadUtilViewModel";

  public static String getClassName() {
    return NAME;
  }
}
