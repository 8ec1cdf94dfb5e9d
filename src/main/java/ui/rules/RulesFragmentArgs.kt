/*
 * Holds the rules screen's navigation arguments and converts them to and from a Bundle under the
 * keys transition, onlyShow and ruleId.
 */
package ui.rules

import android.os.Bundle
import androidx.navigation.NavArgs

data class RulesFragmentArgs(
    val transition: Boolean = false,
    val onlyShow: Boolean = false,
    val ruleId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("transition", this.transition)
        result.putBoolean("onlyShow", this.onlyShow)
        result.putInt("ruleId", this.ruleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RulesFragmentArgs {
            // Sets the bundle's class loader before any value is read.
            bundle.classLoader = RulesFragmentArgs::class.java.classLoader
            // Each missing key falls back to the same default as the constructor (false, false,
            // -1), so fromBundle(toBundle()) returns an equal object.
            val __transition : Boolean
            if (bundle.containsKey("transition")) {
                __transition = bundle.getBoolean("transition")
            } else {
                __transition = false
            }
            val __onlyShow : Boolean
            if (bundle.containsKey("onlyShow")) {
                __onlyShow = bundle.getBoolean("onlyShow")
            } else {
                __onlyShow = false
            }
            val __ruleId : Int
            if (bundle.containsKey("ruleId")) {
                __ruleId = bundle.getInt("ruleId")
            } else {
                __ruleId = -1
            }
            return RulesFragmentArgs(__transition, __onlyShow, __ruleId)
        }
    }
}
