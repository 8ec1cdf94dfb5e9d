/*
 * Card list view model for the admin screen. It reuses CardViewModel and only sets the empty-state
 * icon and message when it is constructed.
 */
package com.ixrito.app.ui.feature.admin

import android.view.View
import com.ixrito.app.Application
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.Analytics
import com.ixrito.common.cardfragment.CardViewModel
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.quotes.R

class CardAdminViewModel(
    dataSourceRepository: DataSourceRepository,
    context: Application,
    asyncInitializer: AsyncInitializer,
    analytics: Analytics
) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics) {

    init {
        emptyIcon.value = R.drawable.ic_default_empty
        messageLive.value = context.getString(R.string.admin_card_empty)
    }

    /**
     * A no-op override, so tapping an admin card does nothing.
     */
    override fun onItemClick(item: Item?, position: Int, _clickedView: View) {
        // ignore
    }

}
