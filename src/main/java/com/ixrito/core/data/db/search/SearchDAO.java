/*
 * Declares the database access for saved searches: suspending update, insert, delete and
 * exact-query lookup, plus two paged listings, one of all entries and one filtered by a LIKE
 * pattern.
 */
package com.ixrito.core.data.db.search;

import androidx.paging.PagingSource;
import androidx.room.Dao;

import com.ixrito.core.data.db.search.model.SearchItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface SearchDAO {
    Object update(SearchItem searchItem, Continuation<? super Unit> continuation);

    Object insert(SearchItem searchItem, Continuation<? super Unit> continuation);

    Object delete(SearchItem searchItem, Continuation<? super Unit> continuation);

    PagingSource<Integer, SearchItem> getAllPaged();

    Object findByQuery(String query, Continuation<? super SearchItem> continuation);

    PagingSource<Integer, SearchItem> searchPagedByQueryLike(String filter);
}
