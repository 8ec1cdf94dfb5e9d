/*
 * Holds the navigation arguments for the filter screen and rebuilds them from a Bundle. fromBundle
 * reads each key only if it is present. A missing key falls back to the constructor's default: -1
 * for filterId, false for transition and null for the rest.
 */
package app.nav.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixrito.app.net.data.container.Filter
import java.io.Serializable

data class FilterFragmentArgs(
  val filterId: Int = -1,
  val filterData: Filter? = null,
  val transition: Boolean = false,
  val transitionName: String? = null,
  val from: String? = null
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterFragmentArgs {
      // Set before any read so that a Parcelable or Serializable Filter is loaded with this
      // class's loader.
      bundle.classLoader = FilterFragmentArgs::class.java.classLoader
      val filterId: Int
      filterId = if (bundle.containsKey("filterId")) {
        bundle.getInt("filterId")
      } else {
        -1
      }
      val filterData: Filter? = if (bundle.containsKey("filterData")) {
        // Filter can be read only if it is Parcelable or Serializable. Otherwise, a present
        // filterData key makes fromBundle throw.
        if (Parcelable::class.java.isAssignableFrom(Filter::class.java) ||
          Serializable::class.java.isAssignableFrom(Filter::class.java)
        ) {
          bundle.get("filterData") as Filter?
        } else {
          throw UnsupportedOperationException(
            (Filter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
          )
        }
      } else {
        null
      }

      val transition = if (bundle.containsKey("transition")) {
        bundle.getBoolean("transition")
      } else {
        false
      }
      val transitionName = if (bundle.containsKey("transitionName")) {
        // A key that is present but holds null still yields null.
        bundle.getString("transitionName")
      } else null
      val from = if (bundle.containsKey("from")) {
        bundle.getString("from")
      } else null

      return FilterFragmentArgs(filterId, filterData, transition, transitionName, from)
    }
  }
}
