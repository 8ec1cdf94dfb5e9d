package com.ixrito.app.ui.feature.detail

import com.ixrito.quotes.R

/**
 * A class that handles UI events for the [DetailViewHolder] class.
 *
 * It takes a [Pair] whose first value is a [DetailUIEvent].
 */
class UiEventHandler(
    val holder: DetailViewHolder
) : Function1<Pair<*, *>, Unit> {
    override fun invoke(pair: Pair<*, *>) = onUiEvent(pair)

    fun onUiEvent(pair: Pair<*, *>) {
        // The first value must be a DetailUIEvent or the cast throws; the second value is never
        // read.
        when (pair.first as DetailUIEvent) {
            DetailUIEvent.DOUBLE_TAG ->
                holder.onVoteButtonClicked(holder.detailBinding?.scrollView?.findViewById(R.id.btn_upvotes))

            else -> {
            }
        }
    }
}
