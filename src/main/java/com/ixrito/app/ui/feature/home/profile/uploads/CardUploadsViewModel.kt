/*
 * Specialises the shared card view model for the uploads list and only sets the empty-state icon
 * and message. Loading, refreshing and resetting are inherited from CardViewModel.
 */
package com.ixrito.app.ui.feature.home.profile.uploads

import com.ixrito.app.Application
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.cardfragment.CardViewModel
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.quotes.R
import javax.inject.Inject

class CardUploadsViewModel @Inject constructor(
    asyncInitializer: AsyncInitializer,
    dataSourceRepository: DataSourceRepository,
    context: Application,
    analytics: Analytics
) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics) {

    init {
        // Set in init, so every instance carries the uploads empty-state icon and text before any
        // load runs.
        emptyIcon.setIfChanged(R.drawable.ic_uploads_empty)
        messageLive.setIfChanged(context.getString(R.string.profile_no_uploads))
    }
}
