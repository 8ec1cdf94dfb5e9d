/*
 * Exposes a DetailItemViewHolder's refreshItem call as a no-argument function value.
 */
package com.ixrito.app.ui.feature.detail

import app.ui.detail.DetailItemViewHolder

class RefreshItemReferenceB(val receiver: DetailItemViewHolder) : Function0<Unit> {
    override fun invoke() {
        receiver.refreshItem()
    }
}
