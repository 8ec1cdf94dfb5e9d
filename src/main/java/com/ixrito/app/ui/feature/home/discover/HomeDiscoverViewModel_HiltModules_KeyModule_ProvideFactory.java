/*
 * Supplies the HomeDiscoverViewModel key from KeyModule through checkNotNullFromProvides, so a
 * null key fails at once instead of later.
 */
package com.ixrito.app.ui.feature.home.discover;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class HomeDiscoverViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(
                HomeDiscoverViewModel_HiltModules$KeyModule.getViewModelKey()
        );
    }
}
