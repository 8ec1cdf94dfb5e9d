/*
 * Exposes the category pages from CategoryRepository as a paging flow of Hipster items for the
 * new-stream bar. Each category becomes a Hipster, and filter categories get the FILTER type.
 * cachedIn keeps the loaded pages in viewModelScope so that a collector that comes back after a
 * rebuilt view reuses them.
 */
package com.ixrito.app.ui.feature.home.homenew

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.ixrito.app.base.BaseViewModel
import com.ixrito.app.Application
import com.ixrito.app.util.Analytics
import androidx.paging.map
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.HipsterOrigin
import com.ixrito.app.net.data.container.HipsterType
import com.ixrito.core.data.repository.category.CategoryRepository
import kotlinx.coroutines.flow.map

class HomeNewViewModel(
    context: Application,
    analytics: Analytics,
    categoryRepository: CategoryRepository,
) : BaseViewModel<Nothing>(context, analytics) {

    val cachedPagingData = categoryRepository.loadCategoryData()
        // The carousel's categories are shown by the hipster bar: a filter category opens as a filter.
        .map { page ->
            page.map {
                // For example, a filter category with a null rank and a null desc becomes a FILTER
                // Hipster with rank 99 and an empty desc. The origin is matched by enum name, and
                // valueOf throws IllegalArgumentException if HipsterOrigin has no constant of that
                // name.
                Hipster(
                    id = it.id, origin = HipsterOrigin.valueOf(it.origin.name), rank = it.rank ?: 99, name = it.name,
                    desc = it.desc ?: "", totalItems = it.totalItems,
                    type = if (it.isFilter) HipsterType.FILTER else HipsterType.TAG
                )
            }
        }
        .cachedIn(viewModelScope)
}
