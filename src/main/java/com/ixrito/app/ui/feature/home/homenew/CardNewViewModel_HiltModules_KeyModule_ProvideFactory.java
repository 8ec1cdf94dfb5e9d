/*
 * Supplies the CardNewViewModel key from KeyModule through checkNotNullFromProvides, which throws
 * if it is null.
 */
package com.ixrito.app.ui.feature.home.homenew;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class CardNewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(
                CardNewViewModel_HiltModules$KeyModule.getViewModelKey()
        );
    }
}
