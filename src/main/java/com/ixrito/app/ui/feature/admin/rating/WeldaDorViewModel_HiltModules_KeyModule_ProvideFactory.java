/*
 * Returns the rating view model's key string from its key module, after Dagger's non-null check
 * for provided values.
 */
package com.ixrito.app.ui.feature.admin.rating;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class WeldaDorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WeldaDorViewModel_HiltModules$KeyModule.provide());
  }
}
