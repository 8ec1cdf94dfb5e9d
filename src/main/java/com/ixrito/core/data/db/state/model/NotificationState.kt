/*
 * Marks a notification by its string id in the usernotification table, where the unique index
 * allows each id once and creationDate defaults to the moment of construction.
 */
package com.ixrito.core.data.db.state.model

import androidx.room.Entity
import androidx.room.Index
import java.util.Date

@Entity(tableName = "usernotification", indices = [Index(value = ["notificationId"], unique = true)])
data class NotificationState (
    val notificationId: String,
    val creationDate: Date = Date(System.currentTimeMillis())
) {
    /**
     * Two states with the same notificationId but created at different times are unequal, since
     * creationDate is compared too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationState) return false

        if (notificationId != other.notificationId) return false
        if (creationDate != other.creationDate) return false

        return true
    }

    /**
     * Starts from the id's string hash and folds in the date's hash with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = notificationId.hashCode()
        result = 31 * result + creationDate.hashCode()
        return result
    }

    companion object
}
