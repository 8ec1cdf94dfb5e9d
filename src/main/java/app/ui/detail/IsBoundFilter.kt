/*
 * A predicate that is true only for DetailViewHolder's BOUND view state.
 */
package app.ui.detail

internal object IsBoundFilter : Function1<DetailViewHolder.ViewState, Boolean> {

    override fun invoke(viewState: DetailViewHolder.ViewState): Boolean{
        return viewState == DetailViewHolder.ViewState.BOUND
    }
}
