/*
 * Passes items whose status is RELEASED or null; a null item passes too, as its status reads null.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadState

private object ReleasedFilter : (Item?) -> Boolean {

    override fun invoke(item: Item?): Boolean =
        item?.status == UploadState.RELEASED || item?.status == null
}
