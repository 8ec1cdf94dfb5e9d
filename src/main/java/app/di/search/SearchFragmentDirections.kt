/*
 * Defines the three navigation actions that leave the search screen: to a filter screen, a detail
 * screen and a tag screen. Each action is a data class that pairs a fixed action id with an
 * argument Bundle, rebuilt from its fields on every read. The companion's factory functions
 * construct these classes and return them typed only as NavDirections. Object-typed arguments are
 * stored as Parcelable or as Serializable, chosen at runtime by which interface their class
 * implements.
 */
package app.di.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.ui.feature.detail.DetailInfo
import java.io.Serializable

public class SearchFragmentDirections {
    public data class ActionNavSearchFragmentToFilterFragment(
        public val filterId: Int = -1,
        public val filterData: Filter? = null,
        public val transition: Boolean = false,
        public val transitionName: String? = null,
        public val from: String? = null,
    ) : NavDirections {
        /**
         * Resource id of the navigation action this object triggers.
         */
        public override val actionId: Int =
            R.id.action_nav_search_fragment_to_filterFragment

        /**
         * Every key is written even at its default, so the receiving screen always finds filterId,
         * which is -1 when left unset.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("filterId", this.filterId)
                // Parcelable is checked before Serializable, so a class implementing both is
                // stored as Parcelable. A class implementing neither leaves filterData out of the
                // Bundle. A null value is still written under whichever key branch is chosen.
                if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
                    result.putParcelable("filterData", this.filterData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
                    result.putSerializable("filterData", this.filterData as Serializable?)
                }
                result.putBoolean("transition", this.transition)
                result.putString("transitionName", this.transitionName)
                result.putString("from", this.from)
                return result
            }
    }

    /**
     * Unlike the other two actions, both fields have no default and must be passed, although
     * either may be null.
     */
    public data class ActionNavSearchFragmentToNavDetailFragment(
        public val itemId: String?,
        public val info: DetailInfo?,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_nav_search_fragment_to_nav_detail_fragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("itemId", this.itemId)
                // Uses the same Parcelable-then-Serializable choice as the filter action; if
                // DetailInfo implements neither, info is omitted.
                if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    result.putParcelable("info", this.info as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    result.putSerializable("info", this.info as Serializable?)
                }
                return result
            }
    }

    /**
     * The defaults are -1 for tagId and null for tagData, tagItemId, transitionName and from.
     */
    public data class ActionNavSearchFragmentToNavTagFragment(
        public val tagId: Int = -1,
        public val tagData: Tag? = null,
        public val tagItemId: String? = null,
        public val transition: Boolean = false,
        public val transitionName: String? = null,
        public val from: String? = null,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_nav_search_fragment_to_nav_tag_fragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("tagId", this.tagId)
                // tagData goes in as Parcelable first, otherwise as Serializable, otherwise it is
                // left out.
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
    }

    public companion object {
        /**
         * Arguments pass through positionally in declaration order, so reordering the data class
         * parameters would misassign them here.
         */
        public fun actionToFilter(
            filterId: Int = -1,
            filterData: Filter? = null,
            transition: Boolean = false,
            transitionName: String? = null,
            from: String? = null,
        ): NavDirections = ActionNavSearchFragmentToFilterFragment(filterId, filterData, transition, transitionName, from)

        /**
         * Both arguments are required because the detail action declares no defaults.
         */
        public fun actionToDetail(itemId: String?, info: DetailInfo?): NavDirections =
            ActionNavSearchFragmentToNavDetailFragment(itemId, info)

        /**
         * Callers can set only the tag fields they need and rely on the defaults for the rest.
         */
        public fun actionToTag(
            tagId: Int = -1,
            tagData: Tag? = null,
            tagItemId: String? = null,
            transition: Boolean = false,
            transitionName: String? = null,
            from: String? = null,
        ): NavDirections = ActionNavSearchFragmentToNavTagFragment(tagId, tagData, tagItemId, transition, transitionName, from)
    }
}
