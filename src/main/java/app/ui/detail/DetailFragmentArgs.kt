/*
 * Carries the navigation arguments for the detail screen and converts them to and from a Bundle
 * under the keys itemId and info. Whether info is stored as Parcelable or Serializable is decided
 * at runtime by checking DetailInfo's type. Reading requires the itemId key to be present, though
 * its value may be null, while info is optional and defaults to null.
 */
package app.ui.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixrito.app.ui.feature.detail.DetailInfo
import java.io.Serializable

data class DetailFragmentArgs(
  val itemId: String?,
  val info: DetailInfo? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("itemId", this.itemId)
    // If DetailInfo is neither Parcelable nor Serializable, info is simply left out of the bundle.
    if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
      result.putParcelable("info", this.info as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
      result.putSerializable("info", this.info as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailFragmentArgs {
      // The class loader is set so custom Parcelable classes can be resolved when the bundle is
      // unparceled.
      bundle.classLoader = DetailFragmentArgs::class.java.classLoader
      val __itemId : String?
      if (bundle.containsKey("itemId")) {
        __itemId = bundle.getString("itemId")
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      val __info : DetailInfo?
      if (bundle.containsKey("info")) {
        if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
          // Reached only when DetailInfo has a bundle-storable type; otherwise the exception below
          // is thrown.
          __info = bundle.get("info") as DetailInfo?
        } else {
          throw UnsupportedOperationException(DetailInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __info = null
      }
      return DetailFragmentArgs(__itemId, __info)
    }
  }
}
