/*
 * True for PREPARE_VIEW and every ViewState declared after it, compared by enum ordinal.
 */
package app.ui.detail

internal object IsPastPrepareFilter : Function1<DetailViewHolder.ViewState, Boolean> {

    override fun invoke(viewState: DetailViewHolder.ViewState): Boolean {
        return viewState.ordinal >= DetailViewHolder.ViewState.PREPARE_VIEW.ordinal
    }
}
