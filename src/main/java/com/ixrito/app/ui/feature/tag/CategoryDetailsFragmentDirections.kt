/*
 * Builds the navigation action from the category details screen to the detail screen. The class
 * has a private constructor and is used only through toNavDetail. Each read of arguments makes a
 * new Bundle holding itemId, plus info when DetailInfo is Parcelable or Serializable.
 */
package com.ixrito.app.ui.feature.tag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.ui.feature.detail.DetailInfo
import com.ixrito.quotes.R
import java.io.Serializable

public class CategoryDetailsFragmentDirections private constructor() {
  private data class ActionCategoryDetailsFragmentToNavDetailFragment(
    private val itemId: String?,
    private val info: DetailInfo? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_categoryDetailsFragment_to_nav_detail_fragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * With no arguments, itemId is an empty string rather than null, and info is null.
     */
    public fun toNavDetail(itemId: String? = "", info: DetailInfo? = null): NavDirections =
        ActionCategoryDetailsFragmentToNavDetailFragment(itemId, info)
  }
}
