/*
 * A card view model for bookmarks that differs from its base only in the empty-state icon it sets
 * when built; its four dependencies go straight to CardViewModel.
 */
package com.ixrito.app.ui.feature.bookmarks

import app.launch.AsyncInitializer
import app.ui.card.CardViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.util.Analytics

class CardBookmarksViewModel(
        asyncInitializer: AsyncInitializer,
        dataSourceRepository: DataSourceRepository,
        context: Application,
        analytics: Analytics
) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics) {

    init {
        emptyIcon.value = R.drawable.ic_likey_empty
    }
}
