/*
 * Pairs a Category with an optional paged Item stream for one discover row.
 */
package com.ixrito.app.ui.feature.home.discover

import androidx.paging.PagingData
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.Item

class DiscoverCategory(val category: Category, data: PagingData<Item>? = null) : Discover(data)
