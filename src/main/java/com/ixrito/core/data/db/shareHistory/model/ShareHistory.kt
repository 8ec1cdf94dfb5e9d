/*
 * Room entity for the shares table, recording a package name and when it was added; the unique
 * index permits one row per package.
 */
package com.ixrito.core.data.db.shareHistory.model

import androidx.room.Entity
import androidx.room.Index
import java.util.Date

@Suppress("unused")
@Entity(tableName = "shares", indices = [Index(unique = true, value = ["packagename"])])
data class ShareHistory(
    val packagename: String,
    val created: Date = Date()
) {
    companion object {
    }
}
