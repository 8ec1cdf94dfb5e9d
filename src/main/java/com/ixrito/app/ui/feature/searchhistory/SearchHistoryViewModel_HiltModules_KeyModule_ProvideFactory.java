/*
 * Delegates to the KeyModule's provide, then Dagger's checkNotNullFromProvides throws if that
 * result is null before it is cast to String.
 */
package com.ixrito.app.ui.feature.searchhistory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(SearchHistoryViewModel_HiltModules$KeyModule.provide());
    }
}
