/*
 * A predicate that is true only for DetailViewHolder's PREPARE_VIEW view state.
 */
package app.ui.detail

internal object IsPrepareViewFilter : Function1<DetailViewHolder.ViewState, Boolean> {

    override fun invoke(viewState: DetailViewHolder.ViewState): Boolean {
        return viewState == DetailViewHolder.ViewState.PREPARE_VIEW
    }
}
