/*
 * Returns the UploadViewModel key from the key module, passed through checkNotNullFromProvides so
 * a null result fails at once.
 */
package com.ixrito.app.ui.feature.upload;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class UploadViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(UploadViewModel_HiltModules$KeyModule.provide());
    }
}
