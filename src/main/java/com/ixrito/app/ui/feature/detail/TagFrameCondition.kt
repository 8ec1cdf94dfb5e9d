/*
 * Returns true when the item has at least one tag or the flag is true. A null item or null flag
 * counts as no tags or false.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

internal object TagFrameCondition : (Pair<Item?, Boolean?>) -> Boolean {
    override fun invoke(it: Pair<Item?, Boolean?>): Boolean =
        it.first?.tags.isNullOrEmpty().not() || it.second ?: false
}
