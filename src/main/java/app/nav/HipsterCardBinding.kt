/*
 * Holds the LiveData that one card row binds to for a single Hipster. setHipster feeds hipsterData
 * and selectedState, and the id, name, item-count text and padding are all mapped from those two
 * values. Loading the image is a side effect of mapping hipsterName, so it runs whenever that
 * mapping emits. One ColorDrawable placeholder per card is colored by position and handed to the
 * image loader.
 */
package app.nav

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.binding.showImageWithDefaults
import app.ui.card.CardViewModel
import app.user.resolveFileServerUrl
import app.util.formatCompactCount
import app.util.setIfChanged
import app.util.setLoadingColor
import com.google.android.material.ShapeableRatioImageView
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Hipster

class HipsterCardBinding(
  private val context: Context,
  val imageView: ShapeableRatioImageView?,
  cardItemViewModel: CardViewModel,
  val position: Int,
) {
  /**
   * Mirrors the card view model's loading LiveData unchanged and is passed on to the image loader.
   */
  private var filterSelected = cardItemViewModel.loading.map { it }
  var selectedState: MutableLiveData<Boolean> = MutableLiveData(false)
  /**
   * A selected card has zero padding, and an unselected one gets twice card_recycler_padding.
   */
  var padding = selectedState.map { selected ->
    if (selected == true) {
      0
    } else {
      context.resources.getDimensionPixelOffset(R.dimen.card_recycler_padding) * 2
    }
  }
  val hipsterData = MutableLiveData<Hipster>()
  val selectedFlag = MutableLiveData(false)
  val hipsterId = hipsterData.map { it.id.toString() }
  var hipsterName = hipsterData.map { item ->
    loadImage(item)
    item.name
  }
  /**
   * This is null when the item is null or when formatCompactCount returns null. Otherwise the
   * compact count is put into the tag_posts_amount string.
   */
  val totalItemsText = hipsterData.map { item ->
    item?.run { formatCompactCount(totalItems)?.let { context.getString(R.string.tag_posts_amount, it) } }
  }
  private val placeholder = ColorDrawable()

  fun setHipster(hipster: Hipster, selected: Boolean) {
    hipsterData.setIfChanged(hipster)
    // The placeholder color depends only on position, so cards at different positions get their
    // own colors.
    setLoadingColor(context, position, placeholder)
    selectedState.setIfChanged(selected)
  }

  private fun loadImage(item: Hipster) {
    val itemUrl = item.url
    // A null or empty url clears the image and skips loading.
    if (itemUrl.isNullOrEmpty()) {
      imageView?.setImageURI(null as String?)
      return
    }
    val image = imageView ?: return
    if (itemUrl.isNotEmpty()) {
      // The url is resolved against the file server before it is turned into a Uri.
      showImageWithDefaults(
        selectedFlag,
        null,
        filterSelected,
        position,
        itemUrl.resolveFileServerUrl().toUri(),
        image,
        placeholder,
        null
      )
    }
  }

  interface OnHipsterClickListener {
    fun onClick(hipster: Hipster, target: View)
  }
}
