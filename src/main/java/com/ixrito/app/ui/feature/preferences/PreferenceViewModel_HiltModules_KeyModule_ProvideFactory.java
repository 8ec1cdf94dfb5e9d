/*
 * Returns the PreferenceViewModel key from KeyModule, after a non-null check that throws if
 * provide returned null.
 */
package com.ixrito.app.ui.feature.preferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class PreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(PreferenceViewModel_HiltModules$KeyModule.provide());
  }
}
