package app.dialog;

/**
 * Fully qualified name of the dialog view model class.
 */
public final class DialogViewModelClassName {
  /**
   * This text must match the view model's class name exactly, because the dialog key is derived
   * from it.
   */
  public static String className() {
    return "com.ixrito.app.ui.feature.dialog.DialogViewModel";
  }
}
