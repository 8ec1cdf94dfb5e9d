/*
 * Returns true only when a state exists and its voted flag is true.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.core.data.db.state.model.ItemState

internal object UpVotedCheck : (ItemState?) -> Boolean {
    override fun invoke(it: ItemState?): Boolean = it?.voted == true
}
