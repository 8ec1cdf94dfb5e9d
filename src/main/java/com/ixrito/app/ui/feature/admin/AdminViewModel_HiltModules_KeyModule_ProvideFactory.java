/*
 * Returns the AdminViewModel key from the key module, passed through Dagger's
 * checkNotNullFromProvides, which throws if the value is null.
 */
package com.ixrito.app.ui.feature.admin;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AdminViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(AdminViewModel_HiltModules$KeyModule.getKey());
    }
}
