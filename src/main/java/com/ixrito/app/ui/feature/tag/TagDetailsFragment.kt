/*
 * Supplies DetailsFragment with tag-specific values read from TagDetailsFragmentArgs on each
 * access. It follows the same mapping as the category screen and reports its type as TAG.
 */
package com.ixrito.app.ui.feature.tag

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import com.ixrito.app.ui.feature.tag.details.DetailsFragment
import com.ixrito.app.ui.feature.tag.details.Type

class TagDetailsFragment : DetailsFragment() {

    private val args: TagDetailsFragmentArgs by navArgs()

    override val categoryTagData: CategoryTagData? get() = args.data
    override val source: String? get() = args.from
    override val tagId: Int get() = args.id

    /**
     * Leaves this screen for the detail destination built from itemId.
     */
    override fun setTagName(itemId: String) {
        findNavController().navigate(TagDetailsFragmentDirections.createNavDetailFragment(itemId))
    }

    override val tagName: String? get() = args.tagItemId

    /**
     * transition is reused as the featured flag and is false when absent.
     */
    override val isFeatured: Boolean get() = args.transition

    override val transitionName: String? get() = args.transitionName

    override val type: Type get() = Type.TAG
}
