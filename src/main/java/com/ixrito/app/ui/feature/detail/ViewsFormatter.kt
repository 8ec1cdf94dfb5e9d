/*
 * Turns an item's view count into display text through formatCount, or gives null when the item is
 * null.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.formatCount

internal object ViewsFormatter : Function1<Item?, String?> {

    override fun invoke(item: Item?): String? {
        return if (item != null) item.views.formatCount() else null
    }
}
