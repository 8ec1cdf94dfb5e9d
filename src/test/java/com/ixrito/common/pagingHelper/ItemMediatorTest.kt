package com.ixrito.common.pagingHelper

import com.ixrito.app.AndroidHostRunner
import android.os.Looper
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// Every card feed (new, popular, uploads, bookmarks) pages through CardViewModel's Pager with this
// mediator: a refresh never ends the list, an append ends only when nothing is loaded, and a
// prepend ends when the loaded pages hold no item; the feed reads paginationState to tell an
// empty result from one still loading.
@OptIn(ExperimentalPagingApi::class)
@RunWith(AndroidHostRunner::class)
class ItemMediatorTest {

    private fun state(vararg pages: List<Any>) = PagingState(
        pages.map { PagingSource.LoadResult.Page<Int, Any>(it, null, null) },
        null, PagingConfig(pageSize = 10), 0
    )

    private fun endReached(mediator: ItemMediator, type: LoadType, state: PagingState<Int, Any>): Boolean {
        val result = runBlocking { mediator.load(type, state) }
        return (result as RemoteMediator.MediatorResult.Success).endOfPaginationReached
    }

    @Test
    fun endOfListFollowsLoadTypeAndLoadedItems() {
        val mediator = ItemMediator()
        val loaded = state(listOf("a", "b"))
        val emptyPages = state(emptyList(), emptyList())

        assertFalse(endReached(mediator, LoadType.REFRESH, emptyPages))
        assertFalse(endReached(mediator, LoadType.APPEND, loaded))
        assertTrue(endReached(mediator, LoadType.APPEND, state()))
        assertFalse(endReached(mediator, LoadType.PREPEND, loaded))
        assertTrue(endReached(mediator, LoadType.PREPEND, emptyPages))

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadType.PREPEND to true, mediator.paginationState.value)
    }
}
