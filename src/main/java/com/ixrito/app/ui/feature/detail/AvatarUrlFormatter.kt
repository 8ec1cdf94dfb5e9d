/*
 * Turns an item's avatar URL into text, giving "null" when either is absent.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.getAvatarUrl

object AvatarUrlFormatter : (Item?) -> String {
    override fun invoke(item: Item?) = item?.getAvatarUrl().toString()
}
