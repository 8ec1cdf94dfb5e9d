/*
 * Carries the upload screen's four navigation arguments and converts them to and from a Bundle
 * under fixed string keys. toBundle writes every field, and fromBundle reads each one back, so a
 * round trip gives an equal object.
 */
package app.upload.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class UploadFragmentArgs(
    val contentUri: String? = null,
    val transition: Boolean = false,
    val showRules: Boolean = false,
    val ruleId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("contentUri", this.contentUri)
        result.putBoolean("transition", this.transition)
        result.putBoolean("showRules", this.showRules)
        result.putInt("ruleId", this.ruleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadFragmentArgs {
            // The class loader is set before the first read, so any unparcelling of the Bundle
            // uses this class's loader.
            bundle.classLoader = UploadFragmentArgs::class.java.classLoader
            // Each missing key falls back to the same default as the constructor: an empty Bundle
            // yields UploadFragmentArgs(null, false, false, -1).
            val __contentUri : String?
            if (bundle.containsKey("contentUri")) {
                __contentUri = bundle.getString("contentUri")
            } else {
                __contentUri = null
            }
            val __transition : Boolean
            if (bundle.containsKey("transition")) {
                __transition = bundle.getBoolean("transition")
            } else {
                __transition = false
            }
            val __showRules: Boolean
            if (bundle.containsKey("showRules")) {
                __showRules = bundle.getBoolean("showRules")
            } else {
                __showRules = false
            }
            val __ruleId: Int
            if (bundle.containsKey("ruleId")) {
                __ruleId = bundle.getInt("ruleId")
            } else {
                __ruleId = -1
            }
            return UploadFragmentArgs(__contentUri, __transition, __showRules, __ruleId)
        }
    }
}
