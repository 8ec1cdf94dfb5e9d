/*
 * Thin wrapper that forwards search item inserts, updates, deletes and lookups straight to
 * SearchDao without extra logic.
 */
package app.search.data

import androidx.paging.PagingSource
import app.search.SearchDao
import search.SearchItem

class SearchRepository(private val searchDAO: SearchDao) {

    suspend fun insert2(search: SearchItem) {
        searchDAO.insert2(search)
    }

    suspend fun update(search: SearchItem) {
        searchDAO.update(search)
    }

    suspend fun delete(search: SearchItem) {
        searchDAO.delete(search)
    }

    /**
     * Paging cannot reuse an invalidated PagingSource, so a pager needs a fresh one from this call
     * each generation.
     */
    fun getSearchPagingSource(): PagingSource<Int, SearchItem> {
        return searchDAO.getAllSearches()
    }

    suspend fun findByQuery(query: String): SearchItem? {
        return searchDAO.findByQuery(query)
    }

    fun getFilteredSearchPagingSource(filter: String): PagingSource<Int, SearchItem> {
        return searchDAO.getFilteredSearches(filter)
    }
}
