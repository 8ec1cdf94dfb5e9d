/*
 * Tells the view model that the ignored list changed and refreshes the sheet comment adapter if
 * one exists. When popToHome is set, it also dispatches a pop-to-home event.
 */
package com.ixrito.app.ui.feature.detail

class BlockUserRefreshAction(
    private val holder: DetailViewHolder,
    private val popToHome: Boolean
) : () -> Unit {
    override operator fun invoke() {
        holder.detailViewModel.run {
            dispatchUiEvent(
                DetailUIEvent.NOTIFY_IGNORED_LIST_CHANGED
            )
            holder.sheetCommentAdapter?.refresh()
            if (popToHome) {
                dispatchUiEvent(DetailUIEvent.POP_TO_HOME)
            }
        }
    }
}
