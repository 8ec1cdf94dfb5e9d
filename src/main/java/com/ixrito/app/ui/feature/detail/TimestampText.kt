/*
 * Picks the item's timestamp label. Banned users get the banned level text instead of a time.
 * Every other case, including a null item, gets relative time from the item's default timestamp.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.ItemUtil
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.util.ext.getRelativeTimeText

internal class TimestampText(
    private val anchorView: View
) : (Item?) -> CharSequence {
    override fun invoke(it: Item?): CharSequence {
        return when (it?.userLevel) {
            Level.BANNED -> anchorView.context.getString(Level.BANNED.toText())
            else -> getRelativeTimeText(ItemUtil.itemDefaultTS(it), anchorView.context)
        }
    }
}
