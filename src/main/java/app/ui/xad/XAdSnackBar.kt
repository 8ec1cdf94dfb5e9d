/*
 * Wraps a Material Snackbar so it shows an ad card with a countdown bar, acting both as the
 * snackbar's show/dismiss callback and as the LifecycleOwner for the card's data binding. The
 * Factory builds the snackbar and constructs the wrapper, which hides the default text, inflates
 * the card and registers itself on the snackbar. Snackbar events drive the private lifecycle:
 * CREATED at construction, RESUMED when shown, DESTROYED when dismissed. The progress LiveData
 * runs its countdown only while observed by an active owner, so the timer starts once the snackbar
 * is shown and dismisses it at the end.
 */
package app.ui.xad

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.arch.core.util.Function
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import app.databinding.ProgressCardBinding
import logging.Logger2
import app.util.enumToString
import app.util.runSafely
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.ixrito.app.R
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.util.Analytics
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

class XAdSnackBar(
    private val snackbar: Snackbar,
    private val xAd: XAd,
    private val durationSeconds: Int,
    private val onShownCallback: (() -> Unit)?,
    private val onActionCallback: (() -> Unit)?,
    private val onDismissCallback: (() -> Unit)?,
) : BaseTransientBottomBar.BaseCallback<Snackbar>(), LifecycleOwner {

    /**
     * Starts INITIALIZED; after that, setState is the only place that changes it.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
        .apply { currentState = Lifecycle.State.INITIALIZED }

    /**
     * Resolved from the application's Hilt entry point on first use, which happens in onShown when
     * the shown event is logged.
     */
    private val componentLazy: Lazy<AnalyticsProvider> =
        lazy { EntryPointAccessors.fromApplication(snackbar.context, AnalyticsProvider::class.java) }

    private val analyticsLazy: Lazy<Analytics> = lazy { component.analytics() }

    // model
    val header = MutableLiveData(xAd.header)
    /**
     * True when the header is neither null nor empty, recomputed whenever header changes.
     */
    val hasHeader: LiveData<Boolean> = header.map { NonEmptyTextMapper().apply(it) }
    val body = MutableLiveData(xAd.body)
    val positiveText = MutableLiveData(xAd.positive)
    val icon = MutableLiveData(xAd.icon)
    val dismissible = MutableLiveData(xAd.dismissible)

    // counts down from 100 to 0 over the ad duration, then dismisses the snackbar
    val progress = liveData {
        // Ticks every FRAME_DELAY_MS with no initial delay; the Job hook below cancels the ticker
        // when the liveData block finishes or is cancelled.
        val channel = ticker(FRAME_DELAY_MS, 0)
        coroutineContext[Job]?.invokeOnCompletion { channel.cancel() }
        val totalTimeMs = durationSeconds * 1000.0
        // With durationSeconds 5 and a 33 ms frame this is 5000 / 33 = 151 frames after
        // truncation; zero or negative seconds give no frames and an immediate dismiss.
        val totalFrames = (totalTimeMs / FRAME_DELAY_MS).toInt()
        var currentFrame = 0

        while (currentFrame < totalFrames) {
            channel.receive()

            // Frame 0 uses 1 ms instead of 0, so the first value is 100.0 - 0.02 = 99.98, rounded
            // to 100; in the 5 s example the last frame (150) gives 4950 ms, ratio 0.99, and emits
            // 1, so 0 is never emitted.
            val timeElapsedMs = max(1L, FRAME_DELAY_MS * currentFrame)
            val ratio = timeElapsedMs / totalTimeMs
            val progress = 100.0 - 100.0 * ratio
            emit(progress.roundToInt())
            currentFrame++
        }

        // Runs after the last frame; the snackbar's onDismissed then moves the lifecycle to
        // DESTROYED.
        dismissSnackbar()
    }

    init {
        (snackbar.view as Snackbar.SnackbarLayout).also {
            // INVISIBLE rather than GONE hides the default text but keeps its space in the layout.
            it.findViewById<View>(R.id.snackbar_text).visibility = View.INVISIBLE
            it.setPadding(0, 0, 0, 0)
            // set transparent, only the custom layout is visible
            it.setBackgroundColor(Color.TRANSPARENT)
            addCustomLayout(it)
        }

        // Observers added above stay inactive at CREATED; the countdown only starts when onShown
        // moves the state to RESUMED.
        setState(Lifecycle.State.CREATED)
        // Through this callback the snackbar holds the wrapper, keeping it reachable after create
        // returns.
        snackbar.addCallback(this)
    }

    fun addCustomLayout(layout: Snackbar.SnackbarLayout) {
        Logger2.log("addCustomSnackbarLayout")

        val inflater = LayoutInflater.from(layout.context)
        val binding: ProgressCardBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.snackbar_xads,
                snackbar.view as ViewGroup,
                false)

        // With this owner, LiveData used by the layout updates the card and stops once the
        // lifecycle is DESTROYED.
        binding.setLifecycleOwner(this)
        binding.setProgressModel(this)

        // Index 0 places the card before the snackbar's own children.
        layout.addView(binding.root, 0)

        binding.progressBar.apply {
            // Starts full so the bar shows 100 before the first tick arrives.
            max = 100
            progress = 100
        }
        progress.observe(this) { updateProgress(binding, it) }
    }

    fun performAction() {
        onActionCallback?.invoke()
        // Dismissing triggers onDismissed, which runs the dismiss callback too, so an action leads
        // to both callbacks.
        snackbar.dismiss()
    }

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        // DESTROYED removes the progress observer and ends the binding's updates.
        setState(Lifecycle.State.DESTROYED)
        snackbar.removeCallback(this)
        onDismissCallback?.invoke()
    }

    override fun onShown(transientBottomBar: Snackbar?) {
        super.onShown(transientBottomBar)
        // RESUMED makes the progress observer active, which starts the countdown.
        setState(Lifecycle.State.RESUMED)
        onShownCallback?.invoke()
        analytics.logEventWithPairs(
            "user_action_xad_shown",
            "packagename" to xAd.packageName,
            "amount" to xAd.impressions,
            "from" to xAd.trigger.enumToString())
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    private val component: AnalyticsProvider get() = componentLazy.value
    val analytics: Analytics get() = analyticsLazy.value

    /**
     * Wrapped in runSafely because the countdown can still call it after the snackbar has been
     * dismissed another way.
     */
    fun dismissSnackbar() = runSafely { snackbar.dismiss() }

    fun setState(state: Lifecycle.State) {
        runSafely {
            lifecycleRegistry.run {
                // Once DESTROYED the state is frozen, so late calls cannot revive the owner.
                if (currentState != Lifecycle.State.DESTROYED) {
                    // A direct move from INITIALIZED to DESTROYED is skipped, leaving the state
                    // INITIALIZED.
                    if (state == Lifecycle.State.DESTROYED &&
                        currentState == Lifecycle.State.INITIALIZED) return@run

                    currentState = state
                }
            }
        }
    }

    class NonEmptyTextMapper: Function<String?, Boolean> {
        override fun apply(input: String?): Boolean =
            !input.isNullOrEmpty()
    }

    interface AnalyticsProvider {
        fun analytics(): Analytics
    }

    companion object Factory {

        /**
         * 1000 / 30 is integer division, giving 33 ms per frame, about 30 frames a second.
         */
        private const val FRAME_DELAY_MS = (1000 / 30).toLong()

        fun create(
            view: View,
            xAd: XAd,
            durationSeconds: Int,
            anchorView: View?,
            onShown: (() -> Unit)?,
            onAction: (() -> Unit)?,
            onDismiss: (() -> Unit)?,
        ): Snackbar = Snackbar
            .make(view, android.R.string.ok, Snackbar.LENGTH_INDEFINITE)
            .apply {
                if (anchorView != null) {
                    setAnchorView(anchorView)
                }
            }
            .also { XAdSnackBar(it, xAd, durationSeconds, onShown, onAction, onDismiss) }

        /**
         * Animates the bar to each value the progress LiveData emits.
         */
        private fun updateProgress(binding: ProgressCardBinding, progress: Int) {
            binding.progressBar
                .setProgressCompat(progress, true)
        }
    }
}
