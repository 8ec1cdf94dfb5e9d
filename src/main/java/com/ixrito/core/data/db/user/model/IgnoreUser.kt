/*
 * Room entity for the ignore table, with one row per userId. userId is both the primary key and a
 * unique index.
 */
package com.ixrito.core.data.db.user.model

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "ignore",
    primaryKeys = ["userId"],
    indices = [
        Index(value = ["userId"], unique = true)
    ],
)
data class IgnoreUser(
    var userId: Int,
    var name: String
) {
    companion object
}
