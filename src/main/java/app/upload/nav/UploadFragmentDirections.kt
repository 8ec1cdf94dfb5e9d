/*
 * Builds the navigation action from the upload screen to the rules screen. actionToRules wraps its
 * three values in ActionNavUploadFragmentToRulesFragment. That class keeps a fixed actionId, and
 * its arguments getter builds a new Bundle on every read, keyed transition, onlyShow and ruleId.
 */
package app.upload.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixrito.app.R

class UploadFragmentDirections {
  data class ActionNavUploadFragmentToRulesFragment(
    val transition: Boolean = false,
    val onlyShow: Boolean = false,
    val ruleId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_upload_fragment_to_rulesFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("transition", this.transition)
        result.putBoolean("onlyShow", this.onlyShow)
        result.putInt("ruleId", this.ruleId)
        return result
      }
  }

  public companion object {
    public fun actionToRules(
      transition: Boolean = false,
      onlyShow: Boolean = false,
      ruleId: Int = -1
    ): NavDirections = ActionNavUploadFragmentToRulesFragment(transition, onlyShow, ruleId)
  }
}
