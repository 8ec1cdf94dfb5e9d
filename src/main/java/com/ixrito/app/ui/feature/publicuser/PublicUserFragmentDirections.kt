/*
 * Builds the NavDirections for the two navigation actions out of the public profile screen, one to
 * category details and one to the detail screen. The companion functions only wrap their arguments
 * in private data classes. Each class supplies its action's resource id and builds the argument
 * Bundle on demand, so directions with equal fields compare equal.
 */
package com.ixrito.app.ui.feature.publicuser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.ui.feature.detail.DetailInfo
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import com.ixrito.quotes.R
import java.io.Serializable

abstract class PublicUserFragmentDirections private constructor() {
    companion object {
        fun toCategoryDetailsFragment(id: Int = -1, data: CategoryTagData? = null, transition: Boolean = false, transitionName: String? = null, from: String? = null, tagItemId: String? = null): NavDirections = ActionNavPublicProfileFragmentToCategoryDetailsFragment(id, data, transition, transitionName, from, tagItemId)
        /**
         * itemId defaults to an empty string, not null, so leaving it out still writes a non-null
         * itemId.
         */
        fun toNavDetailFragment(itemId: String? = "", info: DetailInfo? = null): NavDirections = ActionNavPublicProfileFragmentToNavDetailFragment(itemId, info)
    }

    private data class ActionNavPublicProfileFragmentToCategoryDetailsFragment(
        val id: Int,
        val data: CategoryTagData?,
        val transition: Boolean,
        val transitionName: String?,
        val from: String?,
        val tagItemId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_public_profile_fragment_to_categoryDetailsFragment

        /**
         * This is a computed getter, so every read allocates a new Bundle, and editing one
         * returned Bundle never changes a later one.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putInt("id", id)
                    // The check picks putParcelable when CategoryTagData implements Parcelable,
                    // otherwise putSerializable when it is Serializable. If it is neither, the
                    // data key is omitted. A null data is still written by whichever branch
                    // matches.
                    if (Parcelable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
                        putParcelable("data", data as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
                        putSerializable("data", data as Serializable?)
                    }
                    putBoolean("transition", transition)
                    putString("transitionName", transitionName)
                    putString("from", from)
                    putString("tagItemId", tagItemId)
                }
            }
    }

    private data class ActionNavPublicProfileFragmentToNavDetailFragment(
        val itemId: String?,
        val info: DetailInfo?
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_public_profile_fragment_to_nav_detail_fragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("itemId", itemId)
                    // DetailInfo gets the same choice as data above: Parcelable first, then
                    // Serializable, and otherwise the info key is omitted.
                    if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                        putParcelable("info", info as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                        putSerializable("info", info as Serializable?)
                    }
                }
            }
    }
}
