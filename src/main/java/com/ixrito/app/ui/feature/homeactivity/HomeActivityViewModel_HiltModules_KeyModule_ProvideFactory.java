/*
 * Returns the HomeActivityViewModel key from the key module, passed through Dagger's non-null
 * check for provided values.
 */
package com.ixrito.app.ui.feature.homeactivity;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeActivityViewModel_HiltModules$KeyModule.provide());
  }
}
