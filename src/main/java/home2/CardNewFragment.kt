/*
 * Shows the cards screen titled "New" and refreshes its cards when the parent view model sends a
 * REFRESH_NEW refresh event.
 */
package home2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util.observeEventFragment
import com.ixrito.app.ui.feature.home.homenew.CardNewViewModel
import home.RefreshState

class CardNewFragment : BaseViewModelFragment<Int, Any, CardNewViewModel>() {

    private val viewModelDelegate: Lazy<CardNewViewModel> = viewModels()

    override val viewModel: CardNewViewModel get() = viewModelDelegate.value

    override val title: String = "New"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the super call, once the view exists, because events are observed against
        // this fragment.
        initObserver()
    }

    fun initObserver() {
        // All other refresh states are ignored, as is any event with no content.
        observeEventFragment(this, parentViewModel().refreshEvents()) { _, event ->
            if (event.contentOrNull() == RefreshState.REFRESH_NEW) refreshCards()
        }
    }

}
