package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

/**
 * Function1 adapter so hideContent fits where an (Item) -> Unit is expected.
 */
class HideContentReference(private val r: DetailViewModel) : Function1<Item, Unit> {
    // The referenced method returns a Job; the result is dropped.
    override fun invoke(p: Item) {
        r.hideContent(p)
    }
}
