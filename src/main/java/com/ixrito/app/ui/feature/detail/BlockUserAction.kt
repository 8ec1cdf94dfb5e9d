/*
 * Suspending callable that hands the given user to the detail repository's ignoreUser method.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.core.data.db.user.model.IgnoreUser

class BlockUserAction(
    private val holder: DetailViewHolder
) : suspend (IgnoreUser) -> Unit {
    override suspend fun invoke(user: IgnoreUser) {
        holder.detailViewModel.detailRepository.ignoreUser(user)
    }
}
