/*
 * Shows a tag's cards with a CardTagViewModel owned through FragmentOwnerSupplier and a
 * TagHeaderViewModel owned through ParentFragmentOwnerSupplier. After the view is created, it
 * marks the card model as loading. It then observes the header's tagId through LiveDataCombiner
 * and loads each value that has an id.
 */
package app.nav

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.FragmentOwnerSupplier
import app.base.ParentFragmentOwnerSupplier
import app.util.LiveDataCombiner
import app.util.setIfChanged
import com.ixrito.app.ui.feature.tag.CardTagViewModel
import com.ixrito.app.ui.feature.tag.TagHeaderViewModel
import gh.a_2

class TagFragment2 : TagViewModelBaseFragment<Int, Any, CardTagViewModel>() {
  private val headerViewModel: TagHeaderViewModel by viewModels(ownerProducer = ParentFragmentOwnerSupplier(this))
  private val cardViewModel: CardTagViewModel by viewModels(ownerProducer = FragmentOwnerSupplier(this))

  override fun createViewModel(): CardTagViewModel = cardViewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    cardViewModel.loading.setIfChanged(true)
    headerViewModel.run {
      app.util.LiveDataCombiner(tagId).observe(viewLifecycleOwner, {
        // The combined value splits into a topic set and an id. If the id is null, the value is
        // ignored. If the topic set is null, it is passed as a null filter.
        val (topicSet, id) = it
        id ?: return@observe
        a_2.a.a("TagX tagId: $id, filter size: ${topicSet?.size}")
        cardViewModel.loadTag(id, topicSet?.toList())
      })
    }
  }
}
