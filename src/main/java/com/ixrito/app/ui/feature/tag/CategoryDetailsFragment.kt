/*
 * Supplies DetailsFragment with category-specific values, each read from the navigation arguments
 * when the property is accessed, and reports its type as CATEGORY.
 */
package com.ixrito.app.ui.feature.tag

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import com.ixrito.app.ui.feature.tag.details.DetailsFragment
import com.ixrito.app.ui.feature.tag.details.Type

class CategoryDetailsFragment : DetailsFragment() {

    private val args: CategoryDetailsFragmentArgs by navArgs()

    override val categoryTagData: CategoryTagData? get() = args.data
    override val source: String? get() = args.from

    override val tagId: Int get() = args.id
    /**
     * Opens the detail screen for itemId through the category-to-detail action, passing no
     * DetailInfo.
     */
    override fun setTagName(itemId: String) {
        findNavController().navigate(CategoryDetailsFragmentDirections.toNavDetail(itemId))
    }

    override val tagName: String? get() = args.tagItemId

    /**
     * The transition argument doubles as the featured flag; it is false when the caller did not
     * set it.
     */
    override val isFeatured: Boolean get() {
        return args.transition
    }

    override val transitionName: String? get() {
        return args.transitionName
    }

    override val type: Type get() = Type.CATEGORY

}
