package com.ixrito.app.ui.feature.admin.card

import androidx.fragment.app.viewModels
import com.ixrito.app.ui.feature.admin.CardAdminViewModel
import com.ixrito.common.cardfragment.PagedCardViewAdapter
import app.di.cardadmin.CardAdminTrendingFragmentBase

class CardAdminTrendingFragment : CardAdminTrendingFragmentBase<Int, Any, CardAdminViewModel>() {

    val viewModel: CardAdminViewModel by viewModels()

    override fun createViewModel(): CardAdminViewModel {
        // Loading starts here, so each call requests trending items again on the same
        // fragment-scoped view model.
        return viewModel.apply {
            // this is where you should bind the viewmodel and/or start the data loading
            loadTrending()
        }
    }

    /**
     * Empty body: no ads are attached to this card list.
     */
    override fun PagedCardViewAdapter.attachAds() {
    }
}
