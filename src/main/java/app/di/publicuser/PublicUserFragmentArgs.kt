/*
 * Holds the public user screen's arguments and converts them to and from a Bundle under fixed
 * keys. toBundle always writes all four keys. fromBundle reads each key only when it is present
 * and otherwise uses the same defaults as the constructor, so a round trip returns equal args.
 */
package app.di.publicuser

import android.os.Bundle
import androidx.navigation.NavArgs

data class PublicUserFragmentArgs(
    val userId: Int = -1,
    val publicItemId: String? = null,
    val transition: Boolean = false,
    val transitionName: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        result.putString("publicItemId", this.publicItemId)
        result.putBoolean("transition", this.transition)
        result.putString("transitionName", this.transitionName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PublicUserFragmentArgs {
            // Sets this class's loader on the bundle before any values are read.
            bundle.setClassLoader(PublicUserFragmentArgs::class.java.classLoader)
            // A missing key gives -1, which stays distinct from a stored 0.
            val userId: Int = if (bundle.containsKey("userId")) {
                bundle.getInt("userId")
            } else {
                -1
            }
            val publicItemId: String?
            publicItemId = if (bundle.containsKey("publicItemId")) {
                bundle.getString("publicItemId")
            } else {
                null
            }
            val transition: Boolean = if (bundle.containsKey("transition")) {
                bundle.getBoolean("transition")
            } else {
                false
            }
            val transitionName: String?
            transitionName = if (bundle.containsKey("transitionName")) {
                bundle.getString("transitionName")
            } else {
                null
            }
            return PublicUserFragmentArgs(userId, publicItemId, transition, transitionName)
        }
    }
}
