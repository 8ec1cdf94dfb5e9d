/*
 * Gives the background transition name. It is the view model's scroll-back id as text when the
 * item's id equals the given id, and an empty string otherwise. Each match is logged.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import timber.log.Timber

internal class TransitionNameBackground(private val holder: DetailViewHolder) : (Pair<Item?, Int?>) -> String {
    /**
     * Two nulls compare equal, so a missing item together with a null id also takes the matching
     * branch.
     */
    override fun invoke(it: Pair<Item?, Int?>): String = if (it.first?.id == it.second) {
        Timber.wtf(
            "scrollBackId ${holder.detailViewModel.scrollBackId}" +
                    " itemId: ${it.first?.id}" +
                    " positionInList: ${holder.bindingAdapterPosition} transitionNameBg set"
        )
        "${holder.detailViewModel.scrollBackId}"
    } else {
        ""
    }
}
