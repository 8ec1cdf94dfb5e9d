package com.ixrito.app.ui.feature.detail

/**
 * Refresh the comment list after a user has been reported.
 */
class ShowReportUser(private val holder: DetailViewHolder) : () -> Unit {
    override fun invoke() {
        // Does nothing while no sheet comment adapter exists.
        holder.sheetCommentAdapter?.refresh()
    }
}
