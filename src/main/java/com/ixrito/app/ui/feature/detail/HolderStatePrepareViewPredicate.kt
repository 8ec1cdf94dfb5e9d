package com.ixrito.app.ui.feature.detail

/**
 * Predicate object to check if the [holderState] is [DetailViewHolder.HolderState.PREPARE_VIEW].
 */
object HolderStatePrepareViewPredicate : Function1<DetailViewHolder.HolderState, Boolean> {
    /**
     * Only an exact match passes; later states pass HolderStateAtLeastPrepareViewPredicate
     * instead.
     */
    override fun invoke(holderState: DetailViewHolder.HolderState) =
        holderState == DetailViewHolder.HolderState.PREPARE_VIEW
}
