/*
 * Matches when the pair's first value equals the item's id; with a null item, only a null first
 * value matches.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.net.data.container.Item
import kotlin.Pair

private object TransitionViewFilter : (Pair<Any?, Item?>) -> Boolean {

    override fun invoke(value: Pair<Any?, Item?>): Boolean =
        value.first == value.second?.id
}
