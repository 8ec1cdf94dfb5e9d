/*
 * Opens the report dialog for the given comment.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Comment

internal class ReportCommentReference {
    operator fun DetailViewHolder.invoke(it: Comment) {
        showReportComment(it)
    }
}
