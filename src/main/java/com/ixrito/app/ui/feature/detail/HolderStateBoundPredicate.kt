package com.ixrito.app.ui.feature.detail

/**
 * Predicate function to check if the holder state is bound.
 *
 * This object defines a predicate function that checks if the given holder state is [DetailViewHolder.HolderState.BOUND].
 * It implements [Function1] interface, which represents a function that takes one argument and returns a result.
 *
 * The function signature is `invoke(holderState: DetailViewHolder.HolderState): Boolean`.
 *
 * @param holderState The holder state to be checked.
 * @return `true` if the holder state is [DetailViewHolder.HolderState.BOUND], `false` otherwise.
 */
object HolderStateBoundPredicate : Function1<DetailViewHolder.HolderState, Boolean> {
    /**
     * Only an exact match passes, unlike the ordinal comparison in
     * HolderStateAtLeastPrepareViewPredicate, which also accepts later states.
     */
    override fun invoke(holderState: DetailViewHolder.HolderState) =
        holderState == DetailViewHolder.HolderState.BOUND
}
