/*
 * A card list view model for filters that sets a filter-specific icon and message for its empty
 * state.
 */
package com.ixrito.app.ui.feature.filter

import app.launch.AsyncInitializer
import app.ui.card.CardViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.util.Analytics

open class CardFilterViewModel(asyncInitializer: AsyncInitializer, dataSourceRepository: DataSourceRepository, context: Application, analytics: Analytics) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics) {

    /**
     * Set in init, so the empty state is in place as soon as the model is built.
     */
    init {
        emptyIcon.value = R.drawable.ic_default_empty
        emptyMessage.value = context.getString(R.string.filter_no_items)
    }

}
