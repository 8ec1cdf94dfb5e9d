package com.ixrito.app.ui.feature.tag

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import com.ixrito.app.ui.feature.tag.details.DetailsFragment
import com.ixrito.app.ui.feature.tag.details.Type
import com.ixrito.app.util.ext.navigateTo

class CategoryDetailsFragment : DetailsFragment() {

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args: CategoryDetailsFragmentArgs by navArgs()

    override fun getCategoryTagData(): CategoryTagData? = args.data
    override fun getSource(): String? = args.from

    override fun getTagId(): Int = args.id
    /**
     * Opens the detail screen for itemId through this screen's own nav action.
     */
    override fun setTagName(itemId: String) {
        findNavController().navigateTo(CategoryDetailsFragmentDirections.toNavDetail(itemId))
    }

    override fun getTagName(): String? = args.tagItemId

    /**
     * The transition argument decides whether the screen is treated as featured.
     */
    override fun isFeatured(): Boolean {
        return args.transition
    }

    override fun getTransitionName(): String? {
        return args.transitionName
    }

    /**
     * Fixed, so shared logic in DetailsFragment treats this screen as a category.
     */
    override fun getType(): Type = Type.CATEGORY

}
