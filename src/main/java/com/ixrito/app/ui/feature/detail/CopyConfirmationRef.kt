/*
 * Wraps the view model's copy confirmation as a no-argument callback.
 */
package com.ixrito.app.ui.feature.detail

internal class CopyConfirmationRef(
    private val receiver: DetailViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.showCopyConfirmation()
    }
}
