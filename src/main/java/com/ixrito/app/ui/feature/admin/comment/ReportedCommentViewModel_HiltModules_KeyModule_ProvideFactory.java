/*
 * Returns the ReportedCommentViewModel key from its key module after Dagger's
 * checkNotNullFromProvides, which throws if the key is null.
 */
package com.ixrito.app.ui.feature.admin.comment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ReportedCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(ReportedCommentViewModel_HiltModules$KeyModule.getKey());
    }
}
