/*
 * Returns the HomePopularViewModel key through a not-null check that always passes, because the
 * key is a literal.
 */
package com.ixrito.app.ui.feature.home.popular;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class HomePopularViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(HomePopularViewModel_HiltModules$KeyModule.provide());
  }
}
