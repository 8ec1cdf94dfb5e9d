package com.ixrito.app.ui.feature.dialog;

/**
 * Provides the key under which {@link DialogViewModel} is looked up.
 */
public abstract class DialogViewModel_HiltModules$KeyModule {

  /**
   * Must equal DialogViewModel's fully qualified name, so keep it in step with any rename or move.
   */
  public static String provide() {
    return "com.ixrito.app.ui.feature.dialog.DialogViewModel";
  }
}
