package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

/**
 * This passes nulls through, unlike ImageItemMediaContentIdentity, which takes non-null items.
 */
object ImageItemStaticContentIdentity : Function1<Item?, Item?> {

    /**
     * Returns the given image item.
     *
     * @param it The image item to be returned.
     * @return The given image item.
     */
    override fun invoke(it: Item?): Item? = it
}
