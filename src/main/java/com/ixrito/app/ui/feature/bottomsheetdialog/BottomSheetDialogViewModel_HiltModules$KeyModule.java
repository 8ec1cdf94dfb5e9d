/*
 * Supplies the bottom sheet view model's fully qualified class name as a constant key.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog;

public abstract class BottomSheetDialogViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel";
  }
}
