/*
 * A Dagger provider that returns the HomeTabsViewModel key string and passes it through Dagger's
 * non-null check for provides methods.
 */
package com.ixrito.common.tabsfragment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class HomeTabsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provideKey() {
    return (String) Preconditions.checkNotNullFromProvides(HomeTabsViewModel_HiltModules$KeyModule.getKey());
  }
}
