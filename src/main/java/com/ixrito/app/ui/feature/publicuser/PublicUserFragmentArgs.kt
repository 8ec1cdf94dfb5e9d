/*
 * Holds the navigation arguments for the public user screen and converts them to and from a Bundle
 * under the keys userId, publicItemId, transition and transitionName. Missing keys fall back to
 * the constructor defaults, so toBundle followed by fromBundle yields an equal object.
 */
package com.ixrito.app.ui.feature.publicuser

import android.os.Bundle
import androidx.navigation.NavArgs

data class PublicUserFragmentArgs(
    val userId: Int = -1,
    val publicItemId: String? = null,
    val transition: Boolean = false,
    val transitionName: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putInt("userId", userId)
            putString("publicItemId", publicItemId)
            putBoolean("transition", transition)
            putString("transitionName", transitionName)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PublicUserFragmentArgs {
            // Sets the class loader before any read so the Bundle resolves this app's classes when
            // it unparcels.
            bundle.classLoader = PublicUserFragmentArgs::class.java.getClassLoader()
            // The containsKey checks keep an absent userId at -1 rather than the 0 that getInt
            // would return.
            return PublicUserFragmentArgs(
                userId = if (bundle.containsKey("userId")) bundle.getInt("userId") else -1,
                publicItemId = if (bundle.containsKey("publicItemId")) bundle.getString("publicItemId") else null,
                transition = if (bundle.containsKey("transition")) bundle.getBoolean("transition") else false,
                transitionName = if (bundle.containsKey("transitionName")) bundle.getString("transitionName") else null
            )
        }
    }
}
