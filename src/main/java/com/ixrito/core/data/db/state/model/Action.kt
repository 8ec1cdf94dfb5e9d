/*
 * A Room entity keeps one counter row per dialog type, together with the date it was last updated.
 * decrement and increment change the amount in place and return the same instance, so calls can be
 * chained. The extension at the end maps each of the four limit dialog types to its limit from
 * RemoteConfigManager.limits.
 */
package com.ixrito.core.data.db.state.model

import androidx.room.Entity
import androidx.room.Index
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.rc.DialogType.LIMIT_BOOKMARK
import com.ixrito.app.net.data.rc.DialogType.LIMIT_DOWNLOAD
import com.ixrito.app.net.data.rc.DialogType.LIMIT_GIFCOMMENT
import com.ixrito.app.net.data.rc.DialogType.LIMIT_SHARE
import com.ixrito.app.util.ext.isToday
import java.util.Date

/**
 * With type as the primary key, the table can hold at most one row per dialog type.
 */
@Entity(tableName = "actions", primaryKeys = ["type"], indices = [Index("type", unique = true)])
class Action(val type: DialogType, var amount: Int, var updated: Date = Date()) {

    /**
     * Starting from 0, this yields -1, which isAmountMinusOne then reports.
     */
    fun decrement(): Action { amount--; return this }

    fun isUpdatedToday() = updated.isToday()

    fun increment(by: Int): Action {
        amount += by
        return this
    }

    val isAmountMinusOne get() = amount == -1
    /**
     * This is true for 0 and for every negative amount, so a decrement from 1 already exhausts the
     * counter.
     */
    val isExhausted get() = amount <= 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action) return false

        if (type != other.type) return false
        if (amount != other.amount) return false
        // Amount and date take part in equality, so two rows of the same type with different
        // counters are not equal.
        if (updated != other.updated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + amount
        result = 31 * result + updated.hashCode()
        return result
    }

    override fun toString(): String {
        return "Action(type=$type, amount=$amount, updated=$updated)"
    }
}

fun DialogType.limitFor() = when (this) {
    LIMIT_BOOKMARK -> RemoteConfigManager.limits.bookmarkLimit
    LIMIT_DOWNLOAD -> RemoteConfigManager.limits.dailyDownloadLimit
    LIMIT_GIFCOMMENT -> RemoteConfigManager.limits.dailyGifCommentLimit
    LIMIT_SHARE -> RemoteConfigManager.limits.dailyShareLimit
    else -> 0
}
