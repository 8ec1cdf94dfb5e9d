/*
 * A predicate that is true only when the pair's Item reports at least one comment.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

internal object PreviewCommentsAvailable : (Pair<*, Item?>) -> Boolean {
    /**
     * A null Item counts as zero comments and gives false.
     */
    override fun invoke(pair: Pair<*, Item?>): Boolean = (pair.second?.totalComments ?: 0) > 0
}
