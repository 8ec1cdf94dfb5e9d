/*
 * Hands out the DetailViewModel lookup key, failing with an exception if the key provider returns
 * null.
 */
package com.ixrito.app.ui.feature.detail;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return (String) Preconditions.checkNotNullFromProvides(DetailViewModel_HiltModules$KeyModule.provide());
  }
}
