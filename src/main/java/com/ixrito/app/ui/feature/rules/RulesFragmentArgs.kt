/*
 * Carries the rules screen's navigation arguments. toBundle writes all three values under fixed
 * keys, and fromBundle reads them back, using the constructor's default for any missing key, so a
 * round trip gives an equal object.
 */
package com.ixrito.app.ui.feature.rules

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
      // Sets the class loader used when the bundle's contents are unparcelled.
      bundle.setClassLoader(RulesFragmentArgs::class.java.classLoader)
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
