/*
 * Shows a card list narrowed by a filter id that arrives from a header view model. Once the view
 * exists, each id emitted by the header's filterIdLive is logged and passed to this fragment's own
 * CardFilterViewModel through filterBy.
 */
package app.nav.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ixrito.app.ui.feature.filter.CardFilterViewModel
import com.ixrito.app.ui.feature.filter.FilterHeaderViewModel
import log.Logger

class FilterFragment2 : CardPopularFragment<Int, Any, CardFilterViewModel>() {
  /**
   * Scoped to the parent fragment when there is one, so the header and this list share one
   * instance.
   */
  private val filterHeaderViewModel by viewModels<FilterHeaderViewModel>(
    ownerProducer = { parentFragment ?: this },
  )
  private val cardFilterViewModel by viewModels<CardFilterViewModel>()

  override val viewModel: CardFilterViewModel
    get() = cardFilterViewModel

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    filterHeaderViewModel.filterIdLive.observe(viewLifecycleOwner) { filterId ->
      onFilterIdChanged(filterId)
    }
  }

  private fun onFilterIdChanged(filterId: Int) {
    Logger.debug("filter filterId: $filterId")
    cardFilterViewModel.filterBy(filterId)
  }
}
