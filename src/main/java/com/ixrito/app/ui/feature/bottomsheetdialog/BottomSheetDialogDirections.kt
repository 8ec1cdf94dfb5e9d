/*
 * Builds the navigation action from the bottom sheet to the tag details screen. The factory takes
 * optional destination arguments and wraps them in a private data class. When navigation reads the
 * action's arguments, that class packs them into a Bundle under fixed keys. Being a data class,
 * two actions with equal arguments compare equal.
 */
package com.ixrito.app.ui.feature.bottomsheetdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import com.ixrito.quotes.R
import java.io.Serializable

abstract class BottomSheetDialogDirections private constructor() {
    companion object {
        /**
         * Every parameter has a default, so callers pass only what they need; id defaults to -1
         * and the rest to false or null.
         */
        fun toTagDetailsFragment(
            id: Int = -1,
            data: CategoryTagData? = null,
            transition: Boolean = false,
            transitionName: String? = null,
            from: String? = null,
            tagItemId: String? = null
        ): NavDirections =
            ActionBottomSheetDialogToTagDetailsFragment(id, data, transition, transitionName, from,
                    tagItemId)
    }

    private data class ActionBottomSheetDialogToTagDetailsFragment(
        private val id: Int = -1,
        private val data: CategoryTagData? = null,
        private val transition: Boolean = false,
        private val transitionName: String? = null,
        private val from: String? = null,
        private val tagItemId: String? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_bottomSheetDialog_to_tagDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                // Data is stored as a Parcelable if CategoryTagData implements that interface,
                // otherwise as a Serializable; if it is neither, no data key is written.
                if (Parcelable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
                    result.putSerializable("data", this.data as Serializable?)
                }
                result.putBoolean("transition", this.transition)
                // Null strings are still put, so these keys always exist in the Bundle, possibly
                // holding null.
                result.putString("transitionName", this.transitionName)
                result.putString("from", this.from)
                result.putString("tagItemId", this.tagItemId)
                return result
            }
    }
}
