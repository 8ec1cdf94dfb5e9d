/*
 * Holds the preference screen's navigation argument, a layout resource id read from a Bundle.
 */
package com.ixrito.app.ui.feature.preferences

import android.os.Bundle
import androidx.navigation.NavArgs

data class PreferenceFragmentArgs (
    val layoutRes: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreferenceFragmentArgs {
            bundle.classLoader = PreferenceFragmentArgs::class.java.classLoader
            val __layoutRes : Int
            if (bundle.containsKey("layoutRes")) {
                __layoutRes = bundle.getInt("layoutRes")
            } else {
                // A missing "layoutRes" key gives -1 instead of failing, so an empty bundle still
                // builds the args.
                __layoutRes = -1
            }
            return PreferenceFragmentArgs(__layoutRes)
        }
    }
}
