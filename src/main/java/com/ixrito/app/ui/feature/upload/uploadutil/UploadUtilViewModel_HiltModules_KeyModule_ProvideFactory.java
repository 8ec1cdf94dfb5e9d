/*
 * Returns the UploadUtilViewModel key from its key module, passed through checkNotNullFromProvides
 * so a null result fails at once.
 */
package com.ixrito.app.ui.feature.upload.uploadutil;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class UploadUtilViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(UploadUtilViewModel_HiltModules$KeyModule.provide());
    }
}
