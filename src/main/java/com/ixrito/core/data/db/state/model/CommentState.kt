/*
 * A Room entity stores, per comment id, a nullable vote flag and a timestamp. Equality and hashing
 * cover all three fields, and the empty companion object gives other code a target for extension
 * functions.
 */
package com.ixrito.core.data.db.state.model

import androidx.room.Entity
import androidx.room.Index
import java.util.Date

/** Voted state and time of voting */
@Entity(
    tableName = "commentstates",
    primaryKeys = ["id"],
    indices = [Index("id", unique = true)
    ]
)
class CommentState(
    val id: Int,
    var voted: Boolean? = null,
    var creationDate: Date = Date(System.currentTimeMillis())
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared here, so an instance of a subclass never equals a
        // CommentState.
        if (javaClass != other?.javaClass) return false

        other as CommentState

        if (id != other.id) return false
        if (voted != other.voted) return false
        if (creationDate != other.creationDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (voted?.hashCode() ?: 0)
        result = 31 * result + creationDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentState(id=$id, voted=$voted, creationDate=$creationDate)"
    }

    companion object
}
