package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item

/**
 * An identity function for [Item] values.
 */
object ImageItemMediaContentIdentity : (Item) -> Item {
    /**
     * Invokes the identity function on the given [Item].
     *
     * @param it The [Item] to apply the identity function to.
     * @return The same [Item] that was passed as the parameter.
     */
    override fun invoke(it: Item): Item = it
}
