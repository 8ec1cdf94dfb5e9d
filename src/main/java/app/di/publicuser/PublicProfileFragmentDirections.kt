/*
 * Builds the navigation actions that lead from the public profile screen to the tag screen and to
 * the detail screen. Callers get an action through ACTIONS, whose methods pass their arguments on
 * to ActionToTagFragment or ActionToDetailFragment. Each action carries a fixed action id and
 * turns its fields into a Bundle when its arguments are read. Equality and hash codes cover every
 * argument, so two actions holding the same values count as equal.
 */
package app.di.publicuser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.ui.feature.detail.DetailInfo
import java.io.Serializable

object PublicProfileFragmentDirections {
    /**
     * A single shared factory instance; Actions2 holds no state.
     */
    val ACTIONS = Actions2()

    /**
     * Unset arguments default to a tag id of -1, null strings and tag data, and a false transition
     * flag.
     */
    class ActionToTagFragment (
        val tagId: Int = -1,
        val tagData: Tag? = null,
        val tagItemId: String? = null,
        val transition: Boolean = false,
        val transitionName: String? = null,
        val from: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_public_profile_fragment_to_nav_tag_fragment

        // Built afresh on every read, so each access returns a new Bundle.
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putInt("tagId", this.tagId)
                // Tag is stored as Parcelable if it implements Parcelable, otherwise as
                // Serializable; if it is neither, tagData is left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
                    bundle.putParcelable("tagData", this.tagData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
                    bundle.putSerializable("tagData", this.tagData as Serializable?)
                }
                bundle.putString("tagItemId", this.tagItemId)
                bundle.putBoolean("transition", this.transition)
                bundle.putString("transitionName", this.transitionName)
                bundle.putString("from", this.from)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToTagFragment) return false

            if (tagId != other.tagId) return false
            if (tagData != other.tagData) return false
            if (tagItemId != other.tagItemId) return false
            if (transition != other.transition) return false
            if (transitionName != other.transitionName) return false
            if (from != other.from) return false

            return true
        }

        // Folds in each field with the 31 multiplier, counting null as 0 and true as 1; for
        // example, tagId 5 with every other field at its default gives 5 times 31 to the fifth
        // power, 143145755.
        override fun hashCode(): Int {
            var result = tagId
            result = 31 * result + (tagData?.hashCode() ?: 0)
            result = 31 * result + (tagItemId?.hashCode() ?: 0)
            result = 31 * result + (if (transition) 1 else 0)
            result = 31 * result + (transitionName?.hashCode() ?: 0)
            result = 31 * result + (from?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionNavPublicProfileFragmentToNavTagFragment(tagId=$tagId, tagData=$tagData, tagItemId=$tagItemId, transition=$transition, transitionName=$transitionName, from=$from)"
    }

    /**
     * Both arguments are nullable and have no defaults here, unlike actionToDetail, where info
     * defaults to null.
     */
    class ActionToDetailFragment (
        val itemId: String?,
        val info: DetailInfo?
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_public_profile_fragment_to_nav_detail_fragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("itemId", this.itemId)
                // DetailInfo follows the same rule as Tag: it is stored as Parcelable or
                // Serializable, or left out if it is neither.
                if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    bundle.putParcelable("info", this.info as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    bundle.putSerializable("info", this.info as Serializable?)
                }
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToDetailFragment) return false

            if (itemId != other.itemId) return false
            if (info != other.info) return false

            return true
        }

        /**
         * Starts from itemId's hash, or 0 when itemId is null, then mixes in info with the 31
         * multiplier.
         */
        override fun hashCode(): Int {
            var result = itemId?.hashCode() ?: 0
            result = 31 * result + (info?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionNavPublicProfileFragmentToNavDetailFragment(itemId=$itemId, info=$info)"
    }

    class Actions2 {

        /**
         * The defaults match the ActionToTagFragment constructor, so a call with no arguments
         * yields tagId -1 and every other field null or false.
         */
        fun actionToTag(
            tagId: Int = -1,
            tagData: Tag? = null,
            tagItemId: String? = null,
            transition: Boolean = false,
            transitionName: String? = null,
            from: String? = null
        ) = ActionToTagFragment(
            tagId = tagId,
            tagData = tagData,
            tagItemId = tagItemId,
            transition = transition,
            transitionName = transitionName,
            from = from
        )


        fun actionToDetail(itemId: String?, info: DetailInfo? = null) = ActionToDetailFragment(itemId = itemId, info = info)

    }
}
