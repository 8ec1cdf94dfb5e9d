/*
 * Marks an item as liked by switching the upvotes button inside the detail scroll view between the
 * holder's bold and regular typefaces.
 */
package com.ixrito.app.ui.feature.detail

import com.google.android.material.button.MaterialButton
import com.ixrito.app.databinding.DetailItemBinding
import com.ixrito.quotes.R

private class ApplyUpvoteTypefaceAction(
    private val binding: DetailItemBinding,
    private val holder: DetailViewHolder
) : (Boolean) -> Unit {

    override fun invoke(isLiked: Boolean) {
        val button = binding.detailScroll.findViewById<MaterialButton>(R.id.btn_upvotes)
        button.typeface = if (isLiked) holder.boldTypeface else holder.regularTypeface
    }
}
