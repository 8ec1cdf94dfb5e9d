/*
 * Room entity for one saved search in the search table. It holds the query text, a thumbnail URL,
 * whether the search came from a tag, and its creation date.
 */
package search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import app.data.converters.CommonConverters

import java.util.Date

/**
 * Both indices are unique, so no two rows may share a query or an exact created value.
 */
@Entity(
    tableName = "search",
    indices = [
        Index(value = ["created"], unique = true),
        Index(value = ["query"], unique = true)
    ]
)
@TypeConverters(CommonConverters::class)
data class SearchItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val _id: Int? = null,

    @ColumnInfo(name = "query")
    val query: String? = null,

    @ColumnInfo(name = "thumb")
    val thumbUrl: String? = null,

    @ColumnInfo(name = "tag")
    val fromTag: Boolean = false,

    @ColumnInfo(name = "created")
    var creationDate: Date = Date(System.currentTimeMillis())
) {

    companion object
}
