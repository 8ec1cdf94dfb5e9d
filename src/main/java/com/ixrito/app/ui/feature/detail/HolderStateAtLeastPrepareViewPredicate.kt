package com.ixrito.app.ui.feature.detail

/**
 * Predicate class to check if the holder state is at least [DetailViewHolder.HolderState.PREPARE_VIEW].
 */
object HolderStateAtLeastPrepareViewPredicate : Function1<DetailViewHolder.HolderState, Boolean> {
    override fun invoke(holderState: DetailViewHolder.HolderState): Boolean {
        // This relies on declaration order, so reordering HolderState entries changes which states
        // pass.
        return holderState.ordinal >= DetailViewHolder.HolderState.PREPARE_VIEW.ordinal
    }
}
