/*
 * Declares search history storage: suspending add, find by query, update and remove of SearchItem
 * records, plus Paging sources for the whole history and for a single query.
 */
package com.ixrito.core.data.repository.search;

import androidx.paging.PagingSource;

import com.ixrito.core.data.db.search.model.SearchItem;

import kotlin.coroutines.Continuation;

public interface SearchRepository {
    Object addSearchItem(SearchItem searchItem, Continuation continuation);

    Object findSearchItem(String query, Continuation<? super SearchItem> continuation);

    PagingSource<Integer, SearchItem> getHistoryPagingSource();

    Object removeSearchItem(SearchItem searchItem, Continuation continuation);

    /**
     * A PagingSource cannot be reused after it is invalidated, so a refresh needs a new one from
     * this call.
     */
    PagingSource<Integer, SearchItem> searchPagingSource(String query);

    Object updateSearchItem(SearchItem searchItem, Continuation continuation);
}
