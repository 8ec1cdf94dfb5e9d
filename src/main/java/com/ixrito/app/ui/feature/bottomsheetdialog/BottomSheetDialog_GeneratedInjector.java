/*
 * Hilt_BottomSheetDialog casts its generated component to this interface to inject the dialog.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog;

public interface BottomSheetDialog_GeneratedInjector {
  void injectBottomSheetDialog(BottomSheetDialog bottomSheetDialog);
}
