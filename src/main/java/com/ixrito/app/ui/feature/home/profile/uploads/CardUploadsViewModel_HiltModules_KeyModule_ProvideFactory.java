/*
 * Returns the CardUploadsViewModel key from the key module, passed through Dagger's non-null check
 * for provided values.
 */
package com.ixrito.app.ui.feature.home.profile.uploads;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class CardUploadsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CardUploadsViewModel_HiltModules$KeyModule.provide());
  }
}
