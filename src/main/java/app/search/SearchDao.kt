/*
 * Room access to the search table of SearchItem rows: paged reads ordered newest-first by created,
 * a lookup by exact query, and insert, update and delete.
 */
package app.search

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import search.SearchItem

@Dao
interface SearchDao {
    @Query("SELECT * FROM search ORDER BY created DESC")
    fun allSearches(): PagingSource<Int, SearchItem>

    /**
     * The filter reaches LIKE unchanged, so the caller must add any % wildcards; without them only
     * rows whose query equals the filter match.
     */
    @Query("SELECT * FROM search WHERE `query` LIKE :filter  ORDER BY created DESC")
    fun getFilteredSearches(filter: String): PagingSource<Int, SearchItem>

    @Query("SELECT * FROM search WHERE `query` = :query LIMIT 1")
    suspend fun findByQuery(query: String): SearchItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(search: SearchItem)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(search: SearchItem)

    @Delete
    suspend fun delete(search: SearchItem)
}
