/*
 * Fragment for one popular tab's card list. Once its view exists it watches the home view model's
 * refresh events and reloads and scrolls to the top when a popular refresh arrives.
 */
package ui.home.popular

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.home.RefreshState
import app.util.Event
import app.util.observeEventFragment
import com.ixrito.app.ui.feature.home.popular.CardPopularViewModel

class CardPopularFragment : RatingSession<Int, Any, CardPopularViewModel>() {
    /**
     * viewModels() scopes this view model to the fragment, so each tab gets its own.
     */
    override val viewModel: CardPopularViewModel by viewModels()

    override fun getAnalyticsScreenName() = "Popular"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    fun initObserver() {
        observeEventFragment(homeViewModel.refreshEvent) { event: Event<RefreshState> ->
            val state = event.contentIfNotHandled
            // Other refresh states, and an event with no content left, are ignored.
            if (state == RefreshState.REFRESH_POPULAR) {
                refreshAndScrollToTop()
            }
        }
    }
}
