/*
 * Converts the tag screen's navigation arguments to and from a Bundle. toBundle writes every key.
 * fromBundle uses the constructor defaults for any key that is missing: -1 for tagId, false for
 * transition and null for the rest. A default instance therefore comes back out of a Bundle
 * unchanged.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixrito.app.net.data.container.Tag
import java.io.Serializable

data class TagFragmentArgs(
  val tagId: Int = -1,
  val tagData: Tag? = null,
  val tagItemId: String? = null,
  val transition: Boolean = false,
  val transitionName: String? = null,
  val from: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("tagId", this.tagId)
    // Tag is stored as a Parcelable if it implements that, and as a Serializable otherwise. If it
    // implements neither, tagData is left out of the bundle.
    if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
      result.putParcelable("tagData", this.tagData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
      result.putSerializable("tagData", this.tagData as Serializable?)
    }
    result.putString("tagItemId", this.tagItemId)
    result.putBoolean("transition", this.transition)
    result.putString("transitionName", this.transitionName)
    result.putString("from", this.from)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TagFragmentArgs {
      // The class loader is set first so that tagData can be restored as a Tag.
      bundle.classLoader = TagFragmentArgs::class.java.classLoader
      val __tagId : Int
      // A missing tagId gives -1, the same as the constructor default.
      if (bundle.containsKey("tagId")) {
        __tagId = bundle.getInt("tagId")
      } else {
        __tagId = -1
      }
      val __tagData : Tag?
      if (bundle.containsKey("tagData")) {
        // A tagData entry that is present throws UnsupportedOperationException when Tag is neither
        // Parcelable nor Serializable. It is never quietly read as null.
        if (Parcelable::class.java.isAssignableFrom(Tag::class.java) ||
            Serializable::class.java.isAssignableFrom(Tag::class.java)) {
          __tagData = bundle.get("tagData") as Tag?
        } else {
          throw UnsupportedOperationException(Tag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tagData = null
      }
      val __tagItemId : String?
      if (bundle.containsKey("tagItemId")) {
        __tagItemId = bundle.getString("tagItemId")
      } else {
        __tagItemId = null
      }
      val __transition : Boolean
      if (bundle.containsKey("transition")) {
        __transition = bundle.getBoolean("transition")
      } else {
        __transition = false
      }
      val __transitionName : String?
      if (bundle.containsKey("transitionName")) {
        __transitionName = bundle.getString("transitionName")
      } else {
        __transitionName = null
      }
      val __from : String?
      if (bundle.containsKey("from")) {
        __from = bundle.getString("from")
      } else {
        __from = null
      }
      // The arguments are passed in constructor order.
      return TagFragmentArgs(__tagId, __tagData, __tagItemId, __transition, __transitionName, __from)
    }
  }
}
