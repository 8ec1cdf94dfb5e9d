/*
 * Adapts a single Int argument into a call to the holder's adminBanUser.
 */
package com.ixrito.app.ui.feature.detail

internal class DetailViewHolderAdminBanUser(
    private val receiver: DetailViewHolder,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val userId = p1
        receiver.adminBanUser(userId)
    }
}
