/*
 * Returns the DialogViewModel lookup key, throwing if the key provider yields null.
 */
package com.ixrito.app.ui.feature.dialog;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(DialogViewModel_HiltModules$KeyModule.provide());
  }
}
