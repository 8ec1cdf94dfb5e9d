/*
 * Room entity for the search table, storing a query string with an optional thumbnail URL and a
 * flag marking whether it came from a tag.
 */
package com.ixrito.core.data.db.search.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.TypeConverters
import com.ixrito.core.data.db.converter.DateConverter
import java.util.Date

/**
 * Both indices are unique, so an insert that repeats an existing query or an exact creation date
 * violates a constraint.
 */
@Entity(
    tableName = "search",
    indices = [Index(unique = true, value = ["created"]), Index(unique = true, value = ["query"])]
)
@TypeConverters(DateConverter::class)
data class SearchItem(
    val _id: Int? = null,
    val query: String? = null,
    val thumbUrl: String? = null,
    val fromTag: Boolean = false,
    @ColumnInfo(name = "created")
    var creationDate: Date = Date(System.currentTimeMillis())
) {
    companion object {
    }
}
