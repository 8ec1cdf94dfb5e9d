/*
 * Counts an item state as liked only when a user is logged in and its bookmark flag is true.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.util.UserUtil
import com.ixrito.core.data.db.state.model.ItemState

private object LikedFilter : (ItemState?) -> Boolean {

    override fun invoke(state: ItemState?): Boolean =
        UserUtil.isLoggedIn() && state != null && state.bookmark == true
}
