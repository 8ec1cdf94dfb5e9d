/*
 * Fetches the buy view model key from the key module and runs it through Dagger's non-null check
 * for provided values.
 */
package com.ixrito.app.ui.feature.buy;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class BuyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyViewModel_HiltModules$KeyModule.provide());
  }
}
