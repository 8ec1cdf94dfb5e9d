package com.ixrito.app.ui.feature.detail

import timber.log.Timber

/**
 * A custom Lambda class that implements the Function1 interface to handle logging of the HolderState for a DetailViewHolder instance.
 *
 * This class is responsible for logging the HolderState for a specific DetailViewHolder instance.
 *
 * @param holder The DetailViewHolder instance to log the HolderState for.
 */
class HolderStateLogger(
    private val holder: DetailViewHolder
) : (DetailViewHolder.HolderState) -> Unit {
    override fun invoke(holderState: DetailViewHolder.HolderState) =
        logHolderState(holderState)

    /**
     * Logs at Timber's assert level; bindingAdapterPosition is NO_POSITION, which is -1, while the
     * holder is not bound.
     */
    fun logHolderState(holderState: DetailViewHolder.HolderState) {
        // Log the HolderState for the specified DetailViewHolder instance
        Timber.wtf("LIFECYCLEX holderState: $holderState for position: ${holder.bindingAdapterPosition}")
    }
}
