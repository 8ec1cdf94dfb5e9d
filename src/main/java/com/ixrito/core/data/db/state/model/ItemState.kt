/*
 * Keeps per-item flags in the states table, one row per itemId as the unique index enforces. The
 * three flags are nullable, so null stays distinct from false, and creationDate defaults to the
 * moment the object is built.
 */
package com.ixrito.core.data.db.state.model

import androidx.room.Entity
import androidx.room.Index
import java.util.Date

@Entity(tableName = "states", indices = [Index(value = ["itemId"], unique = true)])
data class ItemState (
    val itemId: Int,
    var bookmark: Boolean? = null,
    var voted: Boolean? = null,
    var commented: Boolean? = null,
    var creationDate: Date = Date(System.currentTimeMillis())
) {

    /**
     * commented is left out here and in hashCode, so states differing only in commented compare
     * equal; creationDate is compared, so equal flags built at different moments still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItemState

        if (itemId != other.itemId) return false
        if (bookmark != other.bookmark) return false
        if (voted != other.voted) return false
        if (creationDate != other.creationDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + (bookmark?.hashCode() ?: 0)
        result = 31 * result + (voted?.hashCode() ?: 0)
        result = 31 * result + creationDate.hashCode()
        return result
    }

    companion object

}
