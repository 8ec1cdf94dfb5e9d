/*
 * Sets the icon and message that a card list shows when it has no uploads. All other state and
 * loading come from CardViewModel, and only these two empty-state values are changed here.
 */
package com.ixrito.app.ui.feature.upload

import app.launch.AsyncInitializer
import app.ui.card.CardViewModel
import app.util.setIfChanged
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.util.Analytics

class CardUploadsViewModel(
    asyncInitializer: AsyncInitializer,
    dataSourceRepository: DataSourceRepository,
    context: Application,
    analytics: Analytics
) :
    CardViewModel(asyncInitializer, dataSourceRepository, context, analytics) {

    /**
     * Runs after the CardViewModel constructor has finished, so the inherited empty-state fields
     * exist by the time they are set.
     */
    init {
        emptyIcon.setIfChanged(R.drawable.ic_uploads_empty)
        emptyMessage.setIfChanged(context.getString(R.string.profile_no_uploads))
    }
}
