/*
 * Returns the HomeViewModel lookup key, throwing if the key provider yields null.
 */
package com.ixrito.app.ui.feature.home;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(HomeViewModel_HiltModules$KeyModule.provide());
  }
}
