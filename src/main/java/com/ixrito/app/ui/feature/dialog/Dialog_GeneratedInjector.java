/*
 * Contract a component implements to fill a Dialog's injected fields.
 */
package com.ixrito.app.ui.feature.dialog;

public interface Dialog_GeneratedInjector {
  void inject(Dialog dialog);
}
