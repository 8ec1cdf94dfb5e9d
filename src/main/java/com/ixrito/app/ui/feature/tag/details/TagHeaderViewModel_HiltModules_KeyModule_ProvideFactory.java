/*
 * Delegates to the KeyModule's provide and passes the result through checkNotNullFromProvides,
 * which throws on null, before casting to String.
 */
package com.ixrito.app.ui.feature.tag.details;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class TagHeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(TagHeaderViewModel_HiltModules$KeyModule.provide());
    }
}
