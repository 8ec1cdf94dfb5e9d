/*
 * Describes a shop product that Gson fills from the id, url, title, body and image keys and that
 * Room stores as a row of shop_products. createdAt, impressions and hidden carry no JSON names and
 * hold local state: creation time, a view count and a hidden flag kept as an Int.
 */
package com.ixrito.app.net.data.container

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date

@Entity(
    tableName = "shop_products",
    indices = [
        Index(value = ["id", "created_at", "impression_counter", "hidden"])
    ]
)
data class ShopProduct(
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @SerializedName("url")
    @ColumnInfo(name = "url")
    val url: String,
    @SerializedName("title")
    @ColumnInfo(name = "title")
    val title: String,
    @SerializedName("body")
    @ColumnInfo(name = "body")
    val body: String,
    @SerializedName("image")
    @ColumnInfo(name = "image")
    val image: String,
    @ColumnInfo(name = "created_at", defaultValue = "CURRENT_TIMESTAMP")
    val createdAt: Date = Date(),
    @ColumnInfo(name = "impression_counter")
    var impressions: Int = 0,
    @ColumnInfo(name = "hidden")
    var hidden: Int = 0,
) {
    /**
     * Post-increments only this in-memory object and returns the old count, so 3 returns 3 and
     * leaves 4; the table changes only if the object is written back.
     */
    fun recordImpression() = impressions++
}
