/*
 * Card view model for a public user's content that, on creation, fills in the empty-state icon and
 * message shown when the user has no uploads. Everything else is inherited from CardViewModel,
 * whose constructor runs before this init block, so emptyIcon and messageLive already exist here.
 */
package com.ixrito.app.ui.feature.publicuser

import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.common.cardfragment.CardViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.app.util.Analytics

open class CardPublicUserContentViewModel(
    asyncInitializer: AsyncInitializer,
    dataSourceRepository: DataSourceRepository,
    context: Application,
    analytics: Analytics
) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics) {

    init {
        emptyIcon.value = R.drawable.ic_uploads_empty
        messageLive.value = context.getString(R.string.public_profile_no_uploads)
    }
}
