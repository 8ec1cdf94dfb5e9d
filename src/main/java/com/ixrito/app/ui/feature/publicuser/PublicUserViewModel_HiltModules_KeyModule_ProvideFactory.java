/*
 * Returns the PublicUserViewModel key from KeyModule, after a non-null check that throws if
 * provide returned null.
 */
package com.ixrito.app.ui.feature.publicuser;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class PublicUserViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(PublicUserViewModel_HiltModules$KeyModule.provide());
  }
}
