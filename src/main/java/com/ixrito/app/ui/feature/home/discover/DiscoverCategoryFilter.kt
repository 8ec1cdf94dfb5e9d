/*
 * Holds a category id and name with an optional paged Item stream.
 */
package com.ixrito.app.ui.feature.home.discover

import androidx.paging.PagingData
import com.ixrito.app.net.data.container.Item

class DiscoverCategoryFilter(val categoryId: Int, val name: String, data: PagingData<Item>? = null) : Discover(data)
