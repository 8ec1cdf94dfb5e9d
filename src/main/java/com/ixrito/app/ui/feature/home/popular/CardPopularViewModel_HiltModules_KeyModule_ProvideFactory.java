/*
 * Returns the CardPopularViewModel key after a not-null check, which passes because the key is a
 * fixed literal.
 */
package com.ixrito.app.ui.feature.home.popular;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class CardPopularViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(CardPopularViewModel_HiltModules$KeyModule.provide());
  }
}
