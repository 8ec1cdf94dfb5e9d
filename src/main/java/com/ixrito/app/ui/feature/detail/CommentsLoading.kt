/*
 * True only when the pair's state is LOADING; a null state gives false and the second element is
 * ignored.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.core.data.repository.source.BaseDataSource

class CommentsLoading : (Pair<BaseDataSource.STATE?, *>) -> Boolean {
    override fun invoke(stateWithSource: Pair<BaseDataSource.STATE?, *>): Boolean =
        stateWithSource.first == BaseDataSource.STATE.LOADING
}
