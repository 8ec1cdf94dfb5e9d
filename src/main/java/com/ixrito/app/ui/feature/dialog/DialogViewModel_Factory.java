/*
 * Creates a new DialogViewModel on each call from an Application, a SavedStateHandle and
 * Analytics, forwarded by position to the constructor.
 */
package com.ixrito.app.ui.feature.dialog;

import androidx.lifecycle.SavedStateHandle;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;

import dagger.internal.Provider;

public abstract class DialogViewModel_Factory implements Provider {

  public static DialogViewModel newInstance(Application application, SavedStateHandle savedStateHandle,
      Analytics analytics) {
    return new DialogViewModel(application, savedStateHandle, analytics);
  }
}
