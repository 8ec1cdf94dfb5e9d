/*
 * Produces LiveData counting down the holder player's remaining playback time. It emits "-0:00"
 * first, then a formatted label once per second.
 */
package app.ui.detail

import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.TimeZone

internal class RemainingDurationFactory(
    private val holder: DetailViewHolder
) : Function1<Pair<Boolean, Long>, LiveData<CharSequence>> {

    override fun invoke(pair: Pair<Boolean, Long>): LiveData<CharSequence> {
        return liveData(timeoutInMs = 0L) {
            emit("-0:00")
            // Refreshes the remaining time every second while the flag in the pair stays true
            while (pair.first == true) {
                // With no player, nothing is emitted on that tick, but the one-second wait still
                // happens.
                holder.playerView?.player?.let {
                    val remaining = it.duration - it.currentPosition
                    emit(
                        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                            // A position at or past the duration is clamped to zero.
                            timeInMillis = if (it.currentPosition >= it.duration) 0L else remaining
                        }.let { date ->
                            DateFormat.format(
                                if (date.get(Calendar.HOUR_OF_DAY) >= 1) {
                                    "HH:mm"
                                } else if (date.get(Calendar.MINUTE) >= 10) {
                                    "-mm:ss"
                                } else {
                                    "-m:ss"
                                },
                                date
                            )
                        }
                    )
                }
                delay(1000L)
            }
        }
    }
}
