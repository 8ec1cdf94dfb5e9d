/*
 * Room data-access interface for cached shop products in the `shop_products` table. Writes go
 * through insertAll and update, a trimOldest pass caps the table, and observeVisible streams at
 * most 25 visible rows that have not yet reached the caller's impression limit.
 */
package app.db.shopproducts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixrito.app.net.data.container.ShopProduct
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface ShopProductDao {
    /**
     * REPLACE overwrites any existing row with the same primary key, so re-inserting a fetched
     * product refreshes it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertAll(jokes: List<ShopProduct>)

    /**
     * IGNORE skips rows whose update would hit a constraint conflict instead of aborting the whole
     * list.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(jokes: List<ShopProduct>)

    @Query("SELECT * FROM shop_products WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<Long>): List<ShopProduct>

    /**
     * Room re-queries and emits again whenever the table changes. Rows with the highest
     * impression_counter come first, so with maxImpressions 5 a row at 4 sorts ahead of one at 0.
     */
    @Query("SELECT * FROM `shop_products` WHERE hidden = 0 AND impression_counter < :maxImpressions ORDER BY impression_counter DESC LIMIT 25")
    fun observeVisible(maxImpressions: Int): Flow<List<ShopProduct>>

    /**
     * Keeps only the 75 newest rows by created_at, so a table of 100 rows loses 25.
     */
    @Query("DELETE FROM `shop_products` WHERE id NOT IN (SELECT id FROM `shop_products` ORDER BY created_at DESC LIMIT 75)")
    @Transaction
    suspend fun trimOldest(): Int // Returns number of deleted rows

    @Query("DELETE FROM `shop_products`")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM `shop_products`")
    suspend fun countProducts(): Long

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT created_at FROM `shop_products` ORDER BY created_at DESC LIMIT 1")
    suspend fun getLatestCreatedAt(): Date?

    @Query("UPDATE shop_products SET hidden=1 WHERE id NOT IN (:ids)")
    suspend fun hideMissing(ids: List<Long>)
}
