/*
 * Turns player analytics callbacks into updates on the DetailViewHolder's observable state:
 * readiness, the playing flag, a view timestamp and a one-time load error message. The
 * errorReported field links two callbacks. e sets it so that later errors stay silent, and r0
 * clears it when g is positive. The ready and playing flags go through postIfChanged, while
 * viewTimestamp is assigned directly.
 */
package com.ixrito.app.ui.feature.detail

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.ixrito.app.util.ext.isFirebaseDeviceEligible
import com.ixrito.app.util.ext.postIfChanged
import com.ixrito.quotes.R
import timber.log.Timber
import java.io.IOException
import kotlin.random.Random

class PlayerListener(private val holder: DetailViewHolder) : AnalyticsListener {

    // set once a load error has been shown, cleared again when a load starts delivering data
    private var errorReported: Boolean = false

    override fun W(eventTime: AnalyticsListener.EventTime, value: Int) {
        super.W(eventTime, value)
        holder.viewTimestamp.value = Random.g()
    }

    override fun e(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        flag: Boolean
    ) {
        super.e(eventTime, loadEventInfo, mediaLoadData, error, flag)
        Timber.d(error)
        // A repeated error, or any error with flag true, is only logged; it leaves errorReported
        // unchanged and shows nothing.
        if (errorReported || flag) {
            return
        }
        // Set before the eligibility check, so on an eligible device later messages also stay
        // suppressed until r0 clears the flag.
        errorReported = true
        if (!isFirebaseDeviceEligible()) {
            holder.viewModel().showInfoText(holder.context().getString(R.string.error_video_load))
        }
    }

    override fun e0(eventTime: AnalyticsListener.EventTime, value: Int) {
        super.e0(eventTime, value)
        holder.viewTimestamp.value = Random.g()
    }

    override fun h(eventTime: AnalyticsListener.EventTime, value: Int) {
        super.h(eventTime, value)
        // Only the ready and idle states touch readyLiveData; STATE_BUFFERING or STATE_ENDED keep
        // its last value.
        when (value) {
            Player.STATE_READY -> {
                holder.readyLiveData.postIfChanged(true)
            }
            Player.STATE_IDLE -> {
                holder.readyLiveData.postIfChanged(false)
            }
            else -> {
            }
        }
    }

    override fun r0(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        super.r0(eventTime, loadEventInfo, mediaLoadData)
        holder.playingLiveData.postIfChanged(false)
        holder.readyLiveData.postIfChanged(true)
        // A zero g leaves errorReported set, so load errors stay silent.
        if (loadEventInfo.g > 0L) {
            errorReported = false
        }
    }

    override fun x0(eventTime: AnalyticsListener.EventTime, flag: Boolean) {
        super.x0(eventTime, flag)
        holder.playingLiveData.postIfChanged(flag)
    }
}
