/*
 * Builds one row from a HipsterGroup by inflating a child layout into rowLayout for each hipster.
 * A FILTER hipster gets a FilterCardRowBinding, with the view model set as its filter. Any other
 * type gets a CardRowBinding3, with the view model set as its item listener. Each child gets its
 * own HipsterCardBinding, and only the first child starts selected. The work runs in the holder's
 * lifecycleScope and ends by calling show().
 */
package app.nav

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.base.LifecycleViewHolder
import app.databinding.CardRowBinding3
import app.databinding.CardRowHipsterGroupBinding
import app.databinding.FilterCardRowBinding
import app.ui.card.CardViewModel
import com.ixrito.app.R
import com.ixrito.app.net.data.container.HipsterGroup
import com.ixrito.app.net.data.container.HipsterType
import kotlinx.coroutines.launch

class HipsterGroupViewHolder(
  val binding: CardRowHipsterGroupBinding,
  val cardItemViewModel: CardViewModel
) : LifecycleViewHolder(binding.root) {
  fun bind(item: HipsterGroup) {
    lifecycleScope.launch {
      val hipsterView = binding.rowLayout
      // Children from an earlier bind are cleared, so rebinding does not stack rows.
      hipsterView.removeAllViews()
      item.hipsters.forEachIndexed { i, hipster ->
        when (hipster.type) {
          HipsterType.FILTER -> {
            FilterCardRowBinding.inflate(
              LayoutInflater.from(itemView.context),
              hipsterView, true
            ).apply {
              // The holder acts as lifecycle owner, so the child's LiveData bindings follow the
              // holder's lifecycle.
              lifecycleOwner = this@HipsterGroupViewHolder
              filter = cardItemViewModel
              // The position is the adapter position plus the child's index. A holder at position
              // 4 gives its third child position 6, and that number also picks the placeholder
              // color.
              filterGroup = HipsterCardBinding(
                itemView.context,
                root.findViewById(R.id.image),
                cardItemViewModel,
                position = bindingAdapterPosition + i
              ).apply {
                setHipster(hipster, i == 0)
              }
            }
          }
          else -> {
            CardRowBinding3.inflate(
              LayoutInflater.from(itemView.context),
              hipsterView,
              true
            ).apply {
              lifecycleOwner = this@HipsterGroupViewHolder
              itemListener = cardItemViewModel
              this.item = HipsterCardBinding(
                itemView.context,
                root.findViewById(R.id.image),
                cardItemViewModel,
                position = bindingAdapterPosition + i
              ).apply {
                setHipster(hipster, i == 0)
              }
            }
          }
        }
      }

      show()
    }
  }
}
