/*
 * Delegates to the KeyModule's provide and rejects a null result through checkNotNullFromProvides
 * before casting it to String.
 */
package com.ixrito.app.ui.feature.tag.card;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class CardTagViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(CardTagViewModel_HiltModules$KeyModule.provide());
    }
}
