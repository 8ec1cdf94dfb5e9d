/*
 * Returns the bottom sheet view model key, passing it through Dagger's non-null check for provided
 * values first.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class BottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BottomSheetDialogViewModel_HiltModules$KeyModule.provide());
  }
}
