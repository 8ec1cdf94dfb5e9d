/*
 * Builds the navigation directions that lead from the admin screen to four destinations: detail,
 * preference, public profile and upload rules. Each nested class implements NavDirections by
 * pairing a fixed action id with an argument Bundle that is rebuilt from its constructor values on
 * every read. Its equals, hashCode and toString use those same values, so two directions with
 * equal arguments compare equal. Callers go through the Factory companion, whose functions
 * construct the nested classes and return them typed only as NavDirections.
 */
package app.nav.admin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.R
import com.ixrito.app.ui.feature.detail.DetailInfo
import java.io.Serializable

/**
 * The private constructor means no AdminDirections instance is ever created; the type only groups
 * the nested classes and the companion.
 */
class AdminDirections private constructor() {
    class DetailAction(
        val itemId: String?,
        val info: DetailInfo?
    ) : NavDirections {
        /**
         * This id must match an action in the navigation graph, or navigating with these
         * directions fails.
         */
        override val actionId: Int = R.id.action_nav_admin_to_nav_detail_fragment

        /**
         * Each read builds a new Bundle, so changes made to a returned Bundle do not carry over to
         * the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()

                result.putString("itemId", this@DetailAction.itemId)
                // The put method is chosen by checking DetailInfo's class at run time, trying
                // Parcelable before Serializable. If it is neither, the "info" key is left out
                // entirely. A null info is still written under whichever branch matches.
                if(Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    result.putParcelable("info", this@DetailAction.info as Parcelable?)
                } else if(Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
                    result.putSerializable("info", this@DetailAction.info as Serializable?)
                }

                return result
            }

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other == null || other !is DetailAction) return false

            if(itemId != other.itemId) return false
            if(info != other.info) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field adds 0, and each later field is added after multiplying the running
            // total by 31. This keeps equal objects hashing equally, matching equals above.
            var result = itemId?.hashCode() ?: 0

            result = 31 * result + (info?.hashCode() ?: 0)

            return result
        }

        /**
         * The printed name follows the action's name rather than the class name, which can be
         * confusing when reading logs.
         */
        override fun toString(): String = "ActionNavAdminToNavDetailFragment(itemId=" + itemId + ", info=" + info + ")"
    }

    class PreferenceAction(
        val layoutRes: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_admin_to_nav_preference_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()

                result.putInt("layoutRes", this@PreferenceAction.layoutRes)

                return result
            }

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other == null || other !is PreferenceAction) return false

            if(layoutRes != other.layoutRes) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is the resource value itself; the default -1 hashes to -1.
            return layoutRes
        }

        override fun toString(): String = "ActionNavAdminToNavPreferenceFragment(layoutRes=" + layoutRes + ")"
    }

    class PublicProfileAction(
        val userId: Int = -1,
        val publicItemId: String? = null,
        val transition: Boolean = false,
        val transitionName: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_admin_to_nav_public_profile_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The defaults -1, null and false are written into the Bundle just like real
                // values, so the receiver cannot tell a default from an explicit argument.
                result.putInt("userId", this@PublicProfileAction.userId)
                result.putString("publicItemId", this@PublicProfileAction.publicItemId)
                result.putBoolean("transition", this@PublicProfileAction.transition)
                result.putString("transitionName", this@PublicProfileAction.transitionName)

                return result
            }

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other == null || other !is PublicProfileAction) return false

            if(userId != other.userId) return false
            if(publicItemId != other.publicItemId) return false
            if(transition != other.transition) return false
            if(transitionName != other.transitionName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = userId
            result = 31 * result + (publicItemId?.hashCode() ?: 0)
            // A boolean counts as 1 or 0 in the hash, in the same way as in UploadRulesOnlyAction.
            result = 31 * result + (if (transition) 1 else 0)
            result = 31 * result + (transitionName?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String = "ActionNavAdminToNavPublicProfileFragment(userId=" + userId + ", publicItemId=" + publicItemId + ", transition=" + transition + ", transitionName=" + transitionName + ")"
    }

    class UploadRulesOnlyAction(
        val transition: Boolean = false,
        val onlyShow: Boolean = false,
        val ruleId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_nav_admin_to_nav_upload_rules_only_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()

                result.putBoolean("transition", this@UploadRulesOnlyAction.transition)
                result.putBoolean("onlyShow", this@UploadRulesOnlyAction.onlyShow)
                result.putInt("ruleId", this@UploadRulesOnlyAction.ruleId)

                return result
            }

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other == null || other !is UploadRulesOnlyAction) return false

            if(transition != other.transition) return false
            if(onlyShow != other.onlyShow) return false
            if(ruleId != other.ruleId) return false

            return true
        }

        override fun hashCode(): Int {
            // Worked example: transition=true, onlyShow=false and ruleId=-1 give 1, then
            // 31*1+0=31, then 31*31+(-1)=960.
            var result = if (transition) 1 else 0
            result = 31 * result + (if (onlyShow) 1 else 0)
            result = 31 * result + ruleId

            return result
        }

        override fun toString(): String = "ActionNavAdminToNavUploadRulesOnlyFragment(transition=" + transition + ", onlyShow=" + onlyShow + ", ruleId=" + ruleId + ")"
    }

    companion object Factory {
        /**
         * The info argument defaults to null, but itemId has no default: it must be passed, even
         * though it may be null.
         */
        fun toDetail(itemId: String?, info: DetailInfo? = null): NavDirections = AdminDirections.DetailAction(itemId = itemId, info =
                info
                )

        /**
         * Unlike PreferenceAction's constructor, this function has no default for layoutRes, so
         * every caller must supply one.
         */
        fun toPreference(layoutRes: Int): NavDirections = AdminDirections.PreferenceAction(layoutRes = layoutRes)

        fun toPublicProfile(
            userId: Int = -1,
            publicItemId: String? = null,
            transition: Boolean = false,
            transitionName: String? = null
        ): NavDirections = AdminDirections.PublicProfileAction(userId = userId, publicItemId = publicItemId, transition = transition, transitionName = transitionName)

        /**
         * These defaults repeat the constructor's defaults, so leaving out an argument here gives
         * the same result as leaving it out there.
         */
        fun toUploadRulesOnly(
            transition: Boolean = false,
            onlyShow: Boolean = false,
            ruleId: Int = -1
        ): NavDirections = AdminDirections.UploadRulesOnlyAction(transition = transition, onlyShow = onlyShow, ruleId = ruleId)
    }
}
