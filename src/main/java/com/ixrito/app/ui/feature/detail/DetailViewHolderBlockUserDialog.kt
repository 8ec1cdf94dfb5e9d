/*
 * Adapts a three-argument function into a call to blockUserDialog, keeping the argument order as
 * user id, reason, in-network flag.
 */
package com.ixrito.app.ui.feature.detail

internal class DetailViewHolderBlockUserDialog(
    private val receiver: DetailViewHolder,
) : (Int, String, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: Boolean) {
        val (userId, reason, inNetwork) = Triple(p1, p2, p3)
        receiver.blockUserDialog(userId, reason, inNetwork)
    }
}
