/*
 * Returns the CardAdminViewModel key from its key module, passed through Dagger's
 * checkNotNullFromProvides, which throws on null.
 */
package com.ixrito.app.ui.feature.admin;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class CardAdminViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(CardAdminViewModel_HiltModules$KeyModule.getKey());
    }
}
