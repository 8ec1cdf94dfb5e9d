/*
 * Passes the bottom binding and an untyped pair to bindBottomPair.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.app.databinding.DetailItemBottomBinding

internal fun DetailViewHolder.bindPair(
    binding: DetailItemBottomBinding,
    pair: Pair<*, *>,
) {
    binding.bindBottomPair(pair)
}
