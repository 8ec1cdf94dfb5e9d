/*
 * Reads the username from an item, giving null when the item is null.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

internal object UsernameSelector : Function1<Item?, String?> {

    override fun invoke(item: Item?): String? {
        return item?.username
    }
}
