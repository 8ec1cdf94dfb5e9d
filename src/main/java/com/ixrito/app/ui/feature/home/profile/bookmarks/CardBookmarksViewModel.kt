/*
 * View model for the bookmarks tab that keeps CardViewModel's loading unchanged and only sets its
 * own empty-state icon.
 */
package com.ixrito.app.ui.feature.home.profile.bookmarks

import com.ixrito.app.Application
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.util.Analytics
import com.ixrito.common.cardfragment.CardViewModel
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.quotes.R

class CardBookmarksViewModel(
    asyncInitializer: AsyncInitializer,
    dataSourceRepository: DataSourceRepository,
    context: Application,
    analytics: Analytics
) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics) {

    init {
        // Set at construction, so the icon is in place before any observer reads it.
        emptyIcon.value = R.drawable.ic_likey_empty
    }
}
