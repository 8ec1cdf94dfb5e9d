/*
 * Adapts a nullable user id and view into a call to showUserById.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View

internal class DetailViewHolderShowUserById(
    private val receiver: DetailViewHolder,
) : (Int?, View?) -> Unit {
    override fun invoke(p1: Int?, p2: View?) {
        val (userId, view) = (p1 to p2)
        receiver.showUserById(userId, view)
    }
}
