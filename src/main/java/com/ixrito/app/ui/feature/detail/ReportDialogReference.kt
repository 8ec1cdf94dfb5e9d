/*
 * Adapts DetailViewModel.showReportDialog into a one-argument function value that also accepts a
 * null item.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

class ReportDialogReference(private val r: DetailViewModel) : Function1<Item?, Unit> {
    override fun invoke(p: Item?) = r.showReportDialog(p)
}
