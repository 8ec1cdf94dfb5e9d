/*
 * Builds the navigation action from the filter screen to the detail screen. actionToNavDetail
 * wraps an item id and detail info in a NavDirections, which supplies the action id and the
 * argument Bundle.
 */
package app.nav.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.R
import com.ixrito.app.ui.feature.detail.DetailInfo
import java.io.Serializable

class FilterFragmentDirections {
  data class ActionFilterFragmentToNavDetailFragment(
    val itemId: String?,
    val info: DetailInfo?
  ) : NavDirections {
    override val actionId: Int = R.id.action_filterFragment_to_nav_detail_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        // info is stored as Parcelable when DetailInfo implements it, and as Serializable
        // otherwise. If DetailInfo implements neither, the bundle carries only itemId.
        if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionToNavDetail(itemId: String?, info: DetailInfo?): NavDirections =
        ActionFilterFragmentToNavDetailFragment(itemId, info)
  }
}
