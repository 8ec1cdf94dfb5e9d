/*
 * Ignores a user through the repository, then notifies the view model and then the optional
 * callback; a throw from ignoreUser skips both.
 */
package com.ixrito.app.ui.feature.detail

import user.auth.IgnoredUser

internal class ReportUserContinuation(
    private val model: DetailViewModel,
        private val userId: Int,
        private val userName: String,
    private val callback: (() -> Unit)?,
) {
    suspend fun run() {
        model.detailRepository
            .ignoreUser(IgnoredUser(userId, userName))
        model.onUserIgnored()
        callback?.invoke()
    }
}
