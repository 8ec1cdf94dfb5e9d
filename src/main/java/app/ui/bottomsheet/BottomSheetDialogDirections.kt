/*
 * Builds the navigation action from the bottom sheet dialog to the tag fragment. The companion
 * factory wraps six optional values in a private NavDirections object, and navigation then reads
 * its action id and its arguments. The arguments are packed into a new Bundle under fixed keys on
 * each access, so the destination must read those same keys.
 */
package app.ui.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Tag
import java.io.Serializable

class BottomSheetDialogDirections {

    private data class ActionBottomSheetDialogToNavTagFragment(
        val tagId: Int = -1,
        val tagData: Tag? = null,
        val tagItemId: String? = null,
        val transition: Boolean = false,
        val transitionName: String? = null,
        val from: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_bottomSheetDialog_to_nav_tag_fragment

        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("tagId", this@ActionBottomSheetDialogToNavTagFragment.tagId)
                // tagData is stored as a Parcelable if Tag implements it, or else as a
                // Serializable; if Tag is neither, the key is left out, and a null tagData is
                // stored as null.
                if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
                    this.putParcelable("tagData", this@ActionBottomSheetDialogToNavTagFragment.tagData as? Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
                    this.putSerializable("tagData", this@ActionBottomSheetDialogToNavTagFragment.tagData as? Serializable)
                }
                putString("tagItemId", this@ActionBottomSheetDialogToNavTagFragment.tagItemId)
                putBoolean("transition", this@ActionBottomSheetDialogToNavTagFragment.transition)
                putString("transitionName", this@ActionBottomSheetDialogToNavTagFragment.transitionName)
                putString("from", this@ActionBottomSheetDialogToNavTagFragment.from)
            }
    }

    companion object {
        /**
         * Every parameter has a default, so callers pass only what they need; an unset tagId
         * arrives as -1.
         */
        fun actionBottomSheetDialogToNavTagFragment(
            tagId: Int = -1,
            tagData: Tag? = null,
            tagItemId: String? = null,
            transition: Boolean = false,
            transitionName: String? = null,
            from: String? = null
        ): NavDirections {
            return ActionBottomSheetDialogToNavTagFragment(
                tagId, tagData, tagItemId, transition, transitionName, from)
        }
    }
}
