/*
 * Builds the navigation action from the preference screen to the detail screen. It packs an
 * optional item id and DetailInfo into the argument Bundle, and the companion factory is the only
 * way to create the private action class.
 */
package com.ixrito.app.ui.feature.preferences

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.ui.feature.detail.DetailInfo
import com.ixrito.quotes.R
import java.io.Serializable

abstract class PreferenceFragmentDirections private constructor() {
    private data class ActionNavPreferenceFragmentToNavDetailFragment(
        private val itemId: String?,
        private val info: DetailInfo?
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_preference_fragment_to_nav_detail_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("itemId", this.itemId)
                // The branch is picked by DetailInfo's type at run time: Parcelable is tried
                // first, then Serializable. If it is neither, info is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    result.putParcelable("info", this.info)
                } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    result.putSerializable("info", this.info as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * Defaults give an empty itemId and no info.
         */
        fun toDetailFragment(itemId: String? = "", info: DetailInfo? = null): NavDirections
                = ActionNavPreferenceFragmentToNavDetailFragment(itemId, info)
    }
}
