/*
 * Builds the navigation requests that leave the tag details screen, either back to the same screen
 * with new arguments or on to the detail screen. The companion factories are the only way to
 * create the two private action classes. Each action pairs a fixed action id with an arguments
 * getter that copies its constructor values into a Bundle under string keys. The navigation
 * component reads those keys back on the destination, so they must match the argument names in the
 * navigation graph. Both actions also give value-based equals, hashCode and toString over all
 * their fields.
 */
package com.ixrito.app.ui.feature.tag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.ui.feature.detail.DetailInfo
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import com.ixrito.quotes.R
import java.io.Serializable

abstract class TagDetailsFragmentDirections {
    companion object {
        /**
         * Every parameter has a default (id -1, transition false, the rest null), so callers pass
         * only what differs; each value is written to the Bundle under the key spelled like its
         * parameter.
         */
        fun createActionSelf(
                id: Int = -1,
                data: CategoryTagData? = null,
                transition: Boolean = false,
                transitionName: String? = null,
                from: String? = null,
                tagItemId: String? = null
        ): NavDirections =
                ActionTagDetailsFragmentSelf(
                        id,
                        data,
                        transition,
                        transitionName,
                        from,
                        tagItemId
                )

        /**
         * itemId defaults to an empty string, not null, so a call with no arguments still puts ""
         * under the "itemId" key.
         */
        fun createNavDetailFragment(
                itemId: String? = "",
                info: DetailInfo? = null
        ): NavDirections =
                ActionTagDetailsFragmentToNavDetailFragment(
                        itemId,
                        info
                )

    }

    /**
     * Holds its values immutably; nothing is sent until the navigation component reads actionId
     * and arguments.
     */
    private class ActionTagDetailsFragmentSelf(
            private val id: Int,
            private val data: CategoryTagData?,
            private val transition: Boolean,
            private val transitionName: String?,
            private val from: String?,
            private val tagItemId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_tagDetailsFragment_self

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("id", this.id)
            // Picks the storage method at runtime from the interfaces CategoryTagData implements:
            // Parcelable is tried first, then Serializable. If it implements neither, no "data"
            // key is written. A null data is still stored as a null value in either branch.
            if (Parcelable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
                result.putParcelable("data", this.data as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
                result.putSerializable("data", this.data as Serializable?)
            }
            result.putBoolean("transition", this.transition)
            result.putString("transitionName", this.transitionName)
            result.putString("from", this.from)
            result.putString("tagItemId", this.tagItemId)
            return result
        }

        /**
         * Two actions are equal only when all six fields match; data is compared with its own
         * equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ActionTagDetailsFragmentSelf) {
                return false
            }

            if (this.id != other.id) {
                return false
            }
            if (this.data != other.data) {
                return false
            }
            if (this.transition != other.transition) {
                return false
            }
            if (this.transitionName != other.transitionName) {
                return false
            }
            if (this.from != other.from) {
                return false
            }
            if (this.tagItemId != other.tagItemId) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Folds the fields with multiplier 31; a null field adds 0 and transition adds 1 or 0.
            // With id 2 and every other field null or false the result is 2 × 31^5 = 57258302.
            // Larger values wrap on Int overflow, which is harmless for hashing.
            var result = this.id
            result = 31 * result + (this.data?.hashCode() ?: 0)
            result = 31 * result + if (this.transition) 1 else 0
            result = 31 * result + (this.transitionName?.hashCode() ?: 0)
            result = 31 * result + (this.from?.hashCode() ?: 0)
            result = 31 * result + (this.tagItemId?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String {
            return "ActionTagDetailsFragmentSelf(id=${this.id}, " +
                    "data=${this.data}, " +
                    "transition=${this.transition}, " +
                    "transitionName=${this.transitionName}, " +
                    "from=${this.from}, " +
                    "tagItemId=${this.tagItemId})"
        }
    }

    private class ActionTagDetailsFragmentToNavDetailFragment(
            private val itemId: String?,
            private val info: DetailInfo?
    ) : NavDirections {
        override val actionId: Int = R.id.action_tagDetailsFragment_to_nav_detail_fragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("itemId", this.itemId)
            // Same runtime choice as for data: Parcelable first, then Serializable, and no "info"
            // key if DetailInfo is neither.
            if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                result.putParcelable("info", this.info as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                result.putSerializable("info", this.info as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ActionTagDetailsFragmentToNavDetailFragment) {
                return false
            }

            if (this.itemId != other.itemId) {
                return false
            }
            if (this.info != other.info) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // With the default itemId "" and a null info both terms are 0, so the hash is 0.
            var result = this.itemId?.hashCode() ?: 0
            result = 31 * result + (this.info?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionTagDetailsFragmentToNavDetailFragment(" +
                    "itemId=${this.itemId}, " +
                    "info=${this.info})"
        }
    }
}
