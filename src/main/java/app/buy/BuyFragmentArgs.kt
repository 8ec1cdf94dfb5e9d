/*
 * Carries the optional from and offer strings as navigation arguments. toBundle writes both keys
 * even when they are null. fromBundle gives null for any key that is missing, so an args object
 * survives the trip through a Bundle unchanged.
 */
package app.buy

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
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = BuyFragmentArgs::class.java.classLoader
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
