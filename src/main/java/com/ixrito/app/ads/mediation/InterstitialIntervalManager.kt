/*
 * Decides whether an interstitial may be shown by two checks: the time since the last show, stored
 * in Settings, against an interval from remote config, and a block flag that lifts on its own.
 * Callers record shows with markShown, may halve the interval with setHalfInterval, and block for
 * a given period. A coroutine on this object's own scope lifts the block after that delay, and
 * unblockShowingInterstitials lifts it at once. Blocking, unblocking and isBlocked all use this
 * object's lock.
 */
package com.ixrito.app.ads.mediation

import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.formatDateTime
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class InterstitialIntervalManager private constructor(
    private val settings: Settings,
    private val remoteConfig: RemoteConfigManager
) : CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Default)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object {

        fun create(settings: Settings, remoteConfigManager: RemoteConfigManager): InterstitialIntervalManager {
            return InterstitialIntervalManager(settings, remoteConfigManager)
        }

    }

    /**
     * Remote config gives seconds, so a value of 45 becomes 45000 ms.
     */
    private val intervalMillis : Long
        get() = remoteConfig.mediationMainIntervalInSeconds * 1000L

    private val lastShownTime: Long
        get() = settings.interstitialShownTimestamp.valueOrDefault

    private val elapsedMillis: Long
        get() = System.currentTimeMillis() - lastShownTime

    @Volatile
    private var interstitialsBlocked = false
    /**
     * Holds the latest pending unblock so a newer block can cancel it.
     */
    private var unblockJob: Job? = null
    /**
     * Read only by shouldShow and written only by setHalfInterval.
     */
    private var halfInterval = false

    private fun recordShown() {
        settings.interstitialShownTimestamp.set(System.currentTimeMillis())
    }

    @Synchronized
    fun unblockShowingInterstitials() {
        interstitialsBlocked = false
    }

    /**
     * Each call replaces the pending unblock. For example, block(30000) at 0 s and then
     * block(30000) at 10 s cancels the first job, so interstitials stay blocked until 40 s. The
     * cancel runs under the lock, and the job checks isActive under that same lock, so a replaced
     * job can no longer unblock.
     */
    @Synchronized
    fun blockShowingInterstitials(millis: Long) {
        interstitialsBlocked = true
        unblockJob?.cancel()
        unblockJob = launch {
            delay(millis)
            synchronized(this@InterstitialIntervalManager) {
                if (isActive) unblockShowingInterstitials()
            }
        }
    }

    @Synchronized
    fun isBlocked() = interstitialsBlocked

    fun markShown() {
        recordShown()
    }

    fun setHalfInterval(value: Boolean) {
        this.halfInterval = value
    }

    /**
     * All three conditions must hold, and timeLeft at or below zero means the interval has passed.
     * Example: with 60 s configured and halfInterval on, the interval is 30000 ms. If the last
     * show was 20000 ms ago, timeLeft is 10000 and the result is false.
     */
    fun shouldShow(): Boolean {
        val passedTime = elapsedMillis
        // With halfInterval set, only half of the configured interval has to pass
        val interval = if (halfInterval) (intervalMillis * 0.5).toLong() else intervalMillis
        val timeLeft = interval - passedTime

        Timber.d("Should show: ${UserUtil.shouldShowLoginPrompt() && timeLeft <= 0 && !interstitialsBlocked} Time passed: ${passedTime}ms of ${interval}ms (${timeLeft}ms left until ${Date(System.currentTimeMillis() + timeLeft).formatDateTime()})")
        return UserUtil.shouldShowLoginPrompt() && timeLeft <= 0 && !interstitialsBlocked
    }
}
