/*
 * Moves two optional string arguments, from and offer, in and out of a Bundle for navigation.
 * toBundle always writes both keys, even when a value is null, and fromBundle reads them back.
 */
package com.ixrito.app.ui.feature.buy

import android.os.Bundle
import androidx.navigation.NavArgs

data class BuyFragmentArgs(
  val from: String? = null,
  val offer: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("from", this.from)
    result.putString("offer", this.offer)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BuyFragmentArgs {
      bundle.classLoader = BuyFragmentArgs::class.java.classLoader
      // A missing key gives null, so an empty bundle still builds args with both fields null.
      val __from : String?
      if (bundle.containsKey("from")) {
        __from = bundle.getString("from")
      } else {
        __from = null
      }
      val __offer : String?
      if (bundle.containsKey("offer")) {
        __offer = bundle.getString("offer")
      } else {
        __offer = null
      }
      return BuyFragmentArgs(__from, __offer)
    }
  }
}
