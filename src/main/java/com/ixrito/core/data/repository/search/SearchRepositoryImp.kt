/*
 * Thin layer over SearchDAO for the saved search history. It inserts, deletes and updates single
 * entries, looks one up by query, and returns Paging sources for the whole history or for a list
 * filtered by query. Each call goes straight to the DAO with no extra logic.
 */
package com.ixrito.core.data.repository.search

import androidx.paging.PagingSource
import com.ixrito.core.data.db.search.SearchDAO
import com.ixrito.core.data.db.search.model.SearchItem

class SearchRepositoryImp(private val searchDAO: SearchDAO) :
    SearchRepository {
    override suspend fun addSearchItem(item: SearchItem) {
        searchDAO.insert(item)
    }

    override suspend fun removeSearchItem(item: SearchItem) {
        searchDAO.delete(item)
    }

    override suspend fun updateSearchItem(item: SearchItem) {
        searchDAO.update(item)
    }

    override fun getHistoryPagingSource(): PagingSource<Int, SearchItem> {
        return searchDAO.getAllPaged()
    }

    override suspend fun findSearchItem(query: String): SearchItem? {
        return searchDAO.findByQuery(query)
    }

    override fun searchPagingSource(query: String): PagingSource<Int, SearchItem> {
        return searchDAO.searchPagedByQueryLike(query)
    }
}
