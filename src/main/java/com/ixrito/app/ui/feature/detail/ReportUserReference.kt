/*
 * Opens the report dialog for the user who wrote the given comment.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Comment

internal class ReportUserReference {
    operator fun DetailViewHolder.invoke(it: Comment) {
        showReportUser(it)
    }
}
