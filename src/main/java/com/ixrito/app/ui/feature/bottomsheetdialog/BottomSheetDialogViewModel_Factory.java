/*
 * Constructs a BottomSheetDialogViewModel from the application and analytics through a static
 * method, passing both straight to the constructor.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;

import dagger.internal.Provider;

public abstract class BottomSheetDialogViewModel_Factory implements Provider {
  public static BottomSheetDialogViewModel newInstance(Application application,
      Analytics analytics) {
    return new BottomSheetDialogViewModel(application, analytics);
  }
}
