/*
 * Coroutine body for a LiveData that counts down the playback time left. It first emits a zero
 * placeholder. Then, while the pair's flag is true, it reads the holder's player about once a
 * second and emits the remaining time as clock text.
 */
package com.ixrito.app.ui.feature.detail

import android.text.format.DateFormat
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.TimeZone

internal class RemainingDurationBlock(
    private val it: Pair<*, Boolean?>,
    private val holder: DetailViewHolder
) : suspend (LiveDataScope<CharSequence>) -> Unit {

    override suspend fun invoke(p1: LiveDataScope<CharSequence>) {
        p1.emit("-0:00")
        // Refresh once per second while playback is active
        while (it.second == true) {
            val player = holder.playerView?.player
            if (player != null) {
                val currentPosition = player.currentPosition
                val duration = player.duration
                // Clamped to zero once the position reaches or passes the duration.
                val remaining =
                    (if (currentPosition >= duration) 0L else duration - currentPosition)
                // The remaining milliseconds are read as a UTC time of day. For example, 754000 ms
                // gives 0:12:34, so the hour is 0 and the minute is 12; the "-mm:ss" pattern then
                // yields "-12:34".
                val date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = remaining }
                val timePattern = when {
                    date.get(Calendar.HOUR_OF_DAY) >= 1 -> "HH:mm"
                    date.get(Calendar.MINUTE) >= 10 -> "-mm:ss"
                    else -> "-m:ss"
                }
                p1.emit(DateFormat.format(timePattern, date))
            }
            delay(1000)
        }
    }
}
