package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

/**
 * Function1 adapter so showIngoreUserDialog fits where an (Item) -> Unit is expected.
 */
class IgnoreUserDialogReference(private val r: DetailViewModel) : Function1<Item, Unit> {
    // The referenced method returns the item; the result is dropped.
    override fun invoke(p: Item) {
        r.showIngoreUserDialog(p)
    }
}
