/*
 * Exposes the view model's onItemReported as a no-argument callback, callable directly or as a
 * function.
 */
package com.ixrito.app.ui.feature.detail

internal class OnItemReportedRef(
    private val receiver: DetailViewModel,
) : () -> Unit {
    fun reportItem() {
        receiver.onItemReported()
    }

    override fun invoke() {
        reportItem()
    }
}
