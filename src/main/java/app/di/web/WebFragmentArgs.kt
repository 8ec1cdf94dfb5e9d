/*
 * Carries the web screen's url navigation argument, written to and read from a Bundle under the
 * key "url"; a missing or null entry reads back as the empty default.
 */
package app.di.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebFragmentArgs (
    val url: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            val __url : String = bundle.getString("url") ?: ""
            return WebFragmentArgs(__url)
        }
    }
}
