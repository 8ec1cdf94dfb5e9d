/*
 * Builds the navigation action from the upload screen to the rules screen, packing its three
 * values into a Bundle under fixed keys. The action class is private, so the companion factory is
 * the only way to create it.
 */
package com.ixrito.app.ui.feature.upload

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrito.quotes.R

abstract class UploadFragmentDirections {
    private data class ActionNavUploadFragmentToRulesFragment(
        public val transition: Boolean = false,
        public val onlyShow: Boolean = false,
        public val ruleId: Int = -1
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_nav_upload_fragment_to_rulesFragment

        /**
         * A new Bundle is built on every read, so changing a returned Bundle does not alter the
         * action.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("transition", this.transition)
                result.putBoolean("onlyShow", this.onlyShow)
                result.putInt("ruleId", this.ruleId)
                return result
            }
    }

    companion object {
        /**
         * The defaults match the action's own, so actionToRulesFragment() gives transition false,
         * onlyShow false and ruleId -1.
         */
        public fun actionToRulesFragment(
            transition: Boolean = false,
            onlyShow: Boolean = false,
            ruleId: Int = -1
        ): NavDirections {
            return ActionNavUploadFragmentToRulesFragment(transition, onlyShow, ruleId)
        }
    }
}
