/*
 * Stores a user id with a nickname in the mentions table, where the unique index allows each pair
 * only once.
 */
package com.ixrito.core.data.db.state.model

import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "mentions", indices = [Index(value = ["userId", "nickname"], unique = true)])
data class Mention (
    val userId: Int,
    val nickname: String,
    val id: Int = 0,
) {
    /**
     * id takes part in equality, so the same user and nickname with ids 0 and 5 are unequal,
     * although the database would refuse the second row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Mention) return false

        if (userId != other.userId) return false
        if (nickname != other.nickname) return false
        if (id != other.id) return false

        return true
    }

    /**
     * For userId 2 the fold starts at 2, then becomes 62 plus the nickname hash.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + nickname.hashCode()
        result = 31 * result + id
        return result
    }

    companion object
}
