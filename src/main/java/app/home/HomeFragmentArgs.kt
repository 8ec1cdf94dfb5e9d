/*
 * Carries five optional arguments for the home screen and converts them to and from a Bundle under
 * fixed string keys, so toBundle and fromBundle must keep matching key names.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    val shopPath: String? = null,
    val buyPath: String? = null,
    val destination: Int = 0,
    val notificationItemId: String? = null,
    val screenId: String? = null
) : NavArgs {
    /**
     * Every key is written even when its value is null, so a bundle produced here contains all
     * five keys.
     */
    fun toBundle() = Bundle().apply {
        putString("shopPath", shopPath)
        putString("buyPath", buyPath)
        putInt("destination", destination)
        putString("notificationItemId", notificationItemId)
        putString("screenId", screenId)
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            // A missing key falls back to that field's default, null or 0 for destination, so an
            // empty Bundle gives HomeFragmentArgs().
            return HomeFragmentArgs(
                shopPath = if (bundle.containsKey("shopPath")) bundle.getString("shopPath") else null,
                buyPath = if (bundle.containsKey("buyPath")) bundle.getString("buyPath") else null,
                destination = if (bundle.containsKey("destination")) bundle.getInt("destination") else 0,
                notificationItemId = if (bundle.containsKey("notificationItemId")) bundle.getString("notificationItemId") else null,
                screenId = if (bundle.containsKey("screenId")) bundle.getString("screenId") else null
            )
        }
    }
}
