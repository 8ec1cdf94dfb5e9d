/*
 * True only if voted is false; a null state or voted gives false.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.core.data.db.state.model.ItemState

object DownVoted : (ItemState?) -> Boolean {
    override fun invoke(state: ItemState?): Boolean = !(state?.voted ?: true)
}
