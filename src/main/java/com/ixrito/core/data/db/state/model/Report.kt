package com.ixrito.core.data.db.state.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A reported content id such as "user_12" or "comment_34", kept so it is hidden afterwards.
 */
@Entity(tableName = "report", indices = [Index(value = ["contentId"], unique = true)])
data class Report(
    @PrimaryKey val contentId: String
)
