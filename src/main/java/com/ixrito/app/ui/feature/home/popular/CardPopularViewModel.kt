package com.ixrito.app.ui.feature.home.popular

import card.CardItemViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.util.Analytics
import javax.inject.Inject
import app.launch.AsyncInitializer

class CardPopularViewModel @Inject constructor(
        asyncInitializer: AsyncInitializer,
        dataSourceRepository: DataSourceRepository,
        context: Application,
        analytics: Analytics) : CardItemViewModel(asyncInitializer, dataSourceRepository, context, analytics) {

    init {
        initialize()
        // Runs after initialize(), so this error text replaces any value initialize() set
        // synchronously.
        errorText.setValue(context.getString(R.string.indexing_slice_error))
    }

}
