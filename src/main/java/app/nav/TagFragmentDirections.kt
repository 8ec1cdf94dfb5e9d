/*
 * Builds the navigation requests a tag screen can issue: one back to itself and one to a detail
 * screen. Each request pairs an R.id action with a Bundle built on demand, whose keys must match
 * what the target reads. Equality, hashing and text cover every carried argument.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.ui.feature.detail.DetailInfo
import java.io.Serializable

class TagFragmentDirections {

    /**
     * Every argument has a default, so a self action may carry just an id or just a Tag; a tagId
     * of -1 and null values go into the Bundle as they are.
     */
    class TagSelfAction(
            val tagId:Int = -1,
            val tagData:Tag? = null,
            val tagItemId:String? = null,
            val transition:Boolean = false,
            val transitionName:String? = null,
            val from:String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_nav_tag_fragment_self
        /**
         * The getter builds a fresh Bundle on each read, so separate reads never share an
         * instance.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("tagId", this.tagId)
            // This check runs on the class at runtime. Parcelable wins if Tag implements both
            // interfaces, Serializable is the fallback, and if Tag implements neither, the tagData
            // key is left out entirely.
            if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
                result.putParcelable("tagData", this.tagData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
                result.putSerializable("tagData", this.tagData as Serializable?)
            }
            result.putString("tagItemId", this.tagItemId)
            result.putBoolean("transition", this.transition)
            result.putString("transitionName", this.transitionName)
            result.putString("from", this.from)
            return result
        }

        override fun equals(other: Any?): Boolean {
            return other is TagSelfAction
                    && tagId == other.tagId
                    && tagData == other.tagData
                    && tagItemId == other.tagItemId
                    && transition == other.transition
                    && transitionName == other.transitionName
                    && from == other.from
        }

        /**
         * Fields are mixed in the same order as in equals, using 0 for nulls and 1 or 0 for the
         * flag. For example, tagId 3 with everything else null or false gives 3*31^5 = 85887453.
         */
        override fun hashCode(): Int {
            var result = tagId
            result = 31 * result + (tagData?.hashCode() ?: 0)
            result = 31 * result + (tagItemId?.hashCode() ?: 0)
            result = 31 * result + (if (transition) 1 else 0)
            result = 31 * result + (transitionName?.hashCode() ?: 0)
            result = 31 * result + (from?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionNavTagFragmentSelf(tagId=$tagId, tagData=$tagData, tagItemId=$tagItemId, transition=$transition, transitionName=$transitionName, from=$from)"
        }
    }

    /**
     * Carries the item id and an optional DetailInfo for the detail screen; the constructor gives
     * neither a default, and both may be null.
     */
    class ToDetailFragmentAction(
            val itemId:String?,
            val info:DetailInfo?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_nav_tag_fragment_to_nav_detail_fragment
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("itemId", this.itemId)
            // This makes the same runtime choice as the self action: Parcelable first, then
            // Serializable; otherwise the info key is not written.
            if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                result.putParcelable("info", this.info as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                result.putSerializable("info", this.info as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            return other is ToDetailFragmentAction
                    && itemId == other.itemId
                    && info == other.info
        }

        override fun hashCode(): Int {
            var result = itemId?.hashCode() ?: 0
            result = 31 * result + (info?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionNavTagFragmentToNavDetailFragment(itemId=$itemId, info=$info)"
        }
    }

    /**
     * These factories mirror the constructors but return NavDirections, so callers never name the
     * concrete class, and only actionToDetail requires an explicit itemId.
     */
    companion object {
        fun actionTagSelf(
                tagId:Int = -1,
                tagData:Tag? = null,
                tagItemId:String? = null,
                transition:Boolean = false,
                transitionName:String? = null,
                from:String? = null
        ): NavDirections = TagSelfAction(
                tagId, tagData, tagItemId, transition, transitionName, from
        )

        fun actionToDetail(
                itemId:String?,
                info:DetailInfo? = null
        ): NavDirections = ToDetailFragmentAction(
                itemId,
                info
        )
    }
}
