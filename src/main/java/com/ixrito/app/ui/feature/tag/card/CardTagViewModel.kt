/*
 * Configures the shared card list view model for tag screens and makes it the click listener for
 * the list's view holders. At construction it sets a default empty icon and a tag-specific "no
 * items" message.
 */
package com.ixrito.app.ui.feature.tag.card

import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.Application
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.util.Analytics
import com.ixrito.common.cardfragment.CardViewModel
import com.ixrito.common.cardfragment.OnClickListener
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.quotes.R

open class CardTagViewModel(
        asyncInitializer: AsyncInitializer,
        dataSourceRepository: DataSourceRepository,
        context: Application,
        analytics: Analytics
) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics),
        OnClickListener<RecyclerView.ViewHolder> {

    /**
     * Runs at construction, so the empty state already shows these before any load finishes.
     */
    init {
        emptyIcon.value = R.drawable.ic_default_empty
        messageLive.value = context.getString(R.string.tag_no_items)
    }

}
