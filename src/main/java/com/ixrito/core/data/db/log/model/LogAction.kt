/*
 * Room entity for the logaction table, holding view duration and share, download and vote counts
 * tied to an item or comment.
 */
package com.ixrito.core.data.db.log.model

import androidx.room.Entity
import java.util.Date

@Entity(tableName = "logaction")
data class LogAction(
    val _id: Int = 0,
    val created: Date = Date(),
    val itemId: Int? = null,
    val commentId: Int? = null,
    val viewDuration: Long = 0,
    val shares: Int = 0,
    val downloads: Int = 0,
    val upvotes: Int = 0,
    val downvotes: Int = 0,
)
