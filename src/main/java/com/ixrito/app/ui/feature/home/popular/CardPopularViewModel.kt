/*
 * Reuses CardViewModel as is, passing its four injected dependencies through, and only supplies
 * the error text this card shows.
 */
package com.ixrito.app.ui.feature.home.popular

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixrito.common.cardfragment.CardViewModel
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.app.util.Analytics
import javax.inject.Inject
import com.ixrito.app.launch.AsyncInitializer

class CardPopularViewModel @Inject constructor(
        asyncInitializer: AsyncInitializer,
        dataSourceRepository: DataSourceRepository,
        context: Application,
        analytics: Analytics) : CardViewModel(asyncInitializer, dataSourceRepository, context, analytics) {

    /**
     * The string is resolved once at construction, so the text stays fixed for the life of this
     * instance.
     */
    override val errorText: LiveData<String> = MutableLiveData(context.getString(R.string.indexing_slice_error))

}
