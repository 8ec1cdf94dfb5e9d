package com.ixrito.app.ui.feature.tag

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import com.ixrito.app.ui.feature.tag.details.DetailsFragment
import com.ixrito.app.ui.feature.tag.details.Type
import com.ixrito.app.util.ext.navigateTo

/**
 * Same contract as CategoryDetailsFragment, but reports Type.TAG and uses its own args and
 * directions.
 */
class TagDetailsFragment : DetailsFragment() {

    /**
     * Resolved from the fragment's arguments when first read.
     */
    private val args: TagDetailsFragmentArgs by navArgs()

    override fun getCategoryTagData(): CategoryTagData? = args.data
    override fun getSource(): String? = args.from
    override fun getTagId(): Int = args.id

    override fun setTagName(itemId: String) {
        // The item id is passed on as a navigation argument rather than stored here.
        findNavController().navigateTo(TagDetailsFragmentDirections.createNavDetailFragment(itemId))
    }

    override fun getTagName(): String? = args.tagItemId

    override fun isFeatured(): Boolean = args.transition

    override fun getTransitionName(): String? = args.transitionName

    override fun getType(): Type = Type.TAG
}
