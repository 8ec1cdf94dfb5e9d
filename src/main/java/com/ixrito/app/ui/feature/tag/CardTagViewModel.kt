/*
 * Card view model for tags that differs from its base only in its empty-state icon and message.
 */
package com.ixrito.app.ui.feature.tag

import app.ui.card.CardViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.util.Analytics
import app.launch.AsyncInitializer

class CardTagViewModel(
    asyncInitializer: AsyncInitializer,
    dataSourceRepository: DataSourceRepository,
    context: Application,
    analytics: Analytics
) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics) {

    /**
     * Set at construction, so both values exist before any observer reads them.
     */
    init {
        emptyIcon.value = R.drawable.ic_default_empty
        emptyMessage.value = context.getString(R.string.tag_no_items)
    }
}
