/*
 * True only if the item allows comments and the global setting does too; a null item gives false.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.Settings
import com.ixrito.app.net.data.container.Item

object ShowCommentButton : (Item?) -> Boolean {
    override operator fun invoke(other: Item?) = other?.commentsAllowed
        ?: false && Settings.isCommentsAllowed()
}
