/*
 * Adapts DetailViewModel.showReportUserDialog into a function value that takes a non-null item.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

class ReportUserDialogReference(private val r: DetailViewModel) : Function1<Item, Unit> {
    override fun invoke(p: Item) = r.showReportUserDialog(p)
}
