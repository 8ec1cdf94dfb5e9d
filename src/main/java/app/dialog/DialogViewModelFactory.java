/*
 * Creates DialogViewModel directly, passing the application, saved-state handle, and analytics
 * through unchanged.
 */
package app.dialog;

import androidx.lifecycle.SavedStateHandle;

import com.ixrito.app.Application;
import com.ixrito.app.ui.feature.dialog.DialogViewModel;
import com.ixrito.app.util.Analytics;

import di.ViewModelBindingModule;

/**
 * Creates the {@link DialogViewModel}.
 */
public final class DialogViewModelFactory implements ViewModelBindingModule {
  public static DialogViewModel createViewModel(
      Application application, SavedStateHandle handle, Analytics analytics) {
    return new DialogViewModel(application, handle, analytics);
  }
}
