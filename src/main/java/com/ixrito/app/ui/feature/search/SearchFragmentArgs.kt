/*
 * Rebuilds the search screen's two navigation arguments from a Bundle, reading each key only when
 * it is present, so a missing query becomes null and a missing transition becomes false.
 */
package com.ixrito.app.ui.feature.search

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SearchFragmentArgs(
    public val query: String?,
    public val transition: Boolean
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The class loader is set before any read so that values unparcelled from the bundle
            // resolve against this app's classes.
            bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
            val query: String?
            if (bundle.containsKey("query")) {
                query = bundle.getString("query")
            } else {
                query = null
            }
            val transition: Boolean
            if (bundle.containsKey("transition")) {
                transition = bundle.getBoolean("transition")
            } else {
                transition = false
            }
            return SearchFragmentArgs(query, transition)
        }
    }
}
