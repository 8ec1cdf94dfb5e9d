/*
 * Rebuilds the search screen's two navigation arguments from a Bundle. Any absent key falls back
 * to the constructor default of null or false.
 */
package app.di.search

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SearchFragmentArgs(
    public val query: String? = null,
    public val transition: Boolean = false,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Sets the class loader before any read, so the Bundle unpacks its contents with this
            // module's classes.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }

            val __transition : Boolean
            // An absent key falls back to false rather than reading a stored value.
            if (bundle.containsKey("transition")) {
                __transition = bundle.getBoolean("transition")
            } else {
                __transition = false
            }

            return SearchFragmentArgs(__query, __transition)
        }
    }
}
