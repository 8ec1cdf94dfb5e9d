/*
 * Returns the rules view-model key from the key module, passed through Dagger's non-null check for
 * provided values.
 */
package com.ixrito.app.ui.feature.rules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class RulesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(RulesViewModel_HiltModules$KeyModule.provideViewModelKey());
  }
}
