/*
 * An open view model that adds no members of its own and passes its four constructor dependencies
 * straight to CardViewModel.
 */
package com.ixrito.app.ui.feature.cardcontent

import app.ui.card.CardViewModel
import com.ixrito.app.Application
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.util.Analytics
import app.launch.AsyncInitializer

open class CardContentViewModel(
    asyncInitializer: AsyncInitializer,
    dataSourceRepository: DataSourceRepository,
    context: Application,
    analytics: Analytics
) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics)
