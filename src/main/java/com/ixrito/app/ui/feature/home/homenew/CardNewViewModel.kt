/*
 * Builds a card list view model that starts loading new entries as soon as it is built and sets
 * messageLive to a fixed string resource. Its dependencies go to CardViewModel in that class's
 * parameter order, so categoryRepository is passed last.
 */
package com.ixrito.app.ui.feature.home.homenew

import com.ixrito.common.cardfragment.CardViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.app.util.Analytics
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.core.data.repository.category.CategoryRepository

class CardNewViewModel(
        asyncInitializer: AsyncInitializer,
        dataSourceRepository: DataSourceRepository,
        categoryRepository: CategoryRepository,
        context: Application,
        analytics: Analytics
) : CardViewModel(
        asyncInitializer,
        dataSourceRepository,
        context,
        analytics,
        categoryRepository
) {

    init {
        loadNew()
        messageLive.value = context.getString(R.string.indexing_slice_error)
    }
}
