/*
 * Builds the two navigation actions that leave the search screen, one to category details and one
 * to the detail screen. Companion factory methods wrap their arguments in private data classes
 * that implement NavDirections. Each class pairs a fixed action id with an arguments getter that
 * packs its fields into a fresh Bundle under the keys the destination reads.
 */
package com.ixrito.app.ui.feature.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.ui.feature.detail.DetailInfo
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import com.ixrito.quotes.R
import java.io.Serializable

public abstract class SearchFragmentDirections {

    private data class ActionNavSearchFragmentToCategoryDetailsFragment(
        val id: Int,
        val data: CategoryTagData?,
        val transition: Boolean,
        val transitionName: String?,
        val from: String?,
        val tagItemId: String?
    ) : NavDirections {

        override val actionId: Int = R.id.action_nav_search_fragment_to_categoryDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putInt("id", this.id)
                // The check runs on the declared class, not on the value, so every call takes the
                // same branch. A null data is still stored under the key, and if CategoryTagData
                // is neither Parcelable nor Serializable, the key is left out.
                if (Parcelable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
                    __result.putParcelable("data", this.data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
                    __result.putSerializable("data", this.data as Serializable?)
                }
                __result.putBoolean("transition", this.transition)
                __result.putString("transitionName", this.transitionName)
                __result.putString("from", this.from)
                __result.putString("tagItemId", this.tagItemId)
                return __result
            }
    }

    private data class ActionNavSearchFragmentToNavDetailFragment(
        val itemId: String?,
        val info: DetailInfo?
    ) : NavDirections {

        override val actionId: Int = R.id.action_nav_search_fragment_to_nav_detail_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("itemId", this.itemId)
                // This makes the same choice as for data above: the declared type DetailInfo
                // decides between putParcelable and putSerializable.
                if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    __result.putParcelable("info", this.info as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    __result.putSerializable("info", this.info as Serializable?)
                }
                return __result
            }
    }

    public companion object {
        /**
         * Every parameter has a default (id -1, transition false, the rest null), so callers set
         * only the arguments they need.
         */
        public fun actionToCategoryDetailsFragment(
            id: Int = -1,
            data: CategoryTagData? = null,
            transition: Boolean = false,
            transitionName: String? = null,
            from: String? = null,
            tagItemId: String? = null
        ): NavDirections {
            return ActionNavSearchFragmentToCategoryDetailsFragment(id, data, transition,
                transitionName, from, tagItemId)
        }

        /**
         * Unlike the category action, both arguments are required here, though either may be null.
         */
        public fun actionToNavDetailFragment(itemId: String?, info: DetailInfo?): NavDirections {
            return ActionNavSearchFragmentToNavDetailFragment(itemId, info)
        }
    }
}
