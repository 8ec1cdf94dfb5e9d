/*
 * Injects members into a Dialog. HiltDialogFragment calls this once through its component.
 */
package app.dialog;

import com.ixrito.app.ui.feature.dialog.Dialog;

public interface DialogInjector {
  void injectDialog(Dialog dialog);
}
