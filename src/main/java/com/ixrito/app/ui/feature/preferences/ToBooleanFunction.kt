package com.ixrito.app.ui.feature.preferences

import androidx.arch.core.util.Function
import user.auth.FUser

/**
 * Maps a user to its verified flag, or null when there is no user.
 */
class ToBooleanFunction : Function<FUser?, Boolean?> {
    override fun apply(input: FUser?): Boolean? {
        // A null user yields null, not false, so absence stays distinguishable.
        return input?.isVerified
    }
}
