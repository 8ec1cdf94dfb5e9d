/*
 * Builds the navigation actions that lead from the admin screen to the detail, preference, public
 * profile and upload-rules screens. Each companion factory wraps its arguments in a private data
 * class that implements NavDirections. In that class, actionId names the graph action, and the
 * arguments getter builds a new Bundle on every read and stores each field under a fixed string
 * key. The screen that receives the Bundle must read it with the same keys.
 */
package com.ixrito.app.ui.feature.admin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.ui.feature.detail.DetailInfo
import com.ixrito.quotes.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class AdminFragmentDirections private constructor() {
    companion object {
        /**
         * Unlike the other optional ids, itemId defaults to an empty string rather than null.
         */
        fun toNavDetailFragment(
            itemId: String? = "",
            info: DetailInfo? = null
        ): NavDirections = ActionNavAdminToNavDetailFragment(itemId, info)

        fun toNavPreferenceFragment(
            layoutRes: Int
        ): NavDirections = ActionNavAdminToNavPreferenceFragment(layoutRes)

        fun toNavPublicProfileFragment(
            userId: Int = -1,
            publicItemId: String? = null,
            transition: Boolean = false,
            transitionName: String? = null
        ): NavDirections = ActionNavAdminToNavPublicProfileFragment(userId, publicItemId, transition, transitionName)

        fun toNavUploadRulesOnlyFragment(
            transition: Boolean = false,
            onlyShow: Boolean = false,
            ruleId: Int = -1
        ): NavDirections = ActionNavAdminToNavUploadRulesOnlyFragment(transition, onlyShow, ruleId)

    }

    /**
     * As a data class, two instances with equal arguments compare equal.
     */
    private data class ActionNavAdminToNavDetailFragment(
        private val itemId: String?,
        private val info: DetailInfo?
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_nav_admin_to_nav_detail_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null itemId is still stored under the key, with a null value.
                result.putString("itemId", this.itemId)
                // How info is stored is chosen at runtime from DetailInfo's type: as a Parcelable
                // if it implements Parcelable, otherwise as a Serializable. If DetailInfo is
                // neither, the "info" key is left out entirely. In both stored cases a null info
                // is still written under the key.
                if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    result.putParcelable("info", this.info as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    result.putSerializable("info", this.info as Serializable?)
                }
                return result
            }

    }

    private data class ActionNavAdminToNavPreferenceFragment(
        private val layoutRes: Int
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_nav_admin_to_nav_preference_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("layoutRes", this.layoutRes)
                return result
            }

    }

    private data class ActionNavAdminToNavPublicProfileFragment(
        private val userId: Int,
        private val publicItemId: String?,
        private val transition: Boolean,
        private val transitionName: String?
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_nav_admin_to_nav_public_profile_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // All four keys are always written, including when a value is left at its default.
                result.putInt("userId", this.userId)
                result.putString("publicItemId", this.publicItemId)
                result.putBoolean("transition", this.transition)
                result.putString("transitionName", this.transitionName)
                return result
            }

    }

    private data class ActionNavAdminToNavUploadRulesOnlyFragment(
        private val transition: Boolean,
        private val onlyShow: Boolean,
        private val ruleId: Int
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_nav_admin_to_nav_upload_rules_only_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("transition", this.transition)
                result.putBoolean("onlyShow", this.onlyShow)
                // The default ruleId of -1 is passed through as written.
                result.putInt("ruleId", this.ruleId)
                return result
            }
    }
}
