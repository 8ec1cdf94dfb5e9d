/*
 * Returns the HomeProfileViewModel key after a not-null check, which the literal key always
 * passes.
 */
package com.ixrito.app.ui.feature.home.profile;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class HomeProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(HomeProfileViewModel_HiltModules$KeyModule.provide());
  }
}
