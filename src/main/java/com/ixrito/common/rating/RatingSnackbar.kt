/*
 * Turns a Material Snackbar into a timed rating prompt. The constructor hides the default text,
 * inflates a data-bound rating layout into the snackbar, registers itself as the snackbar's
 * callback, and acts as its own LifecycleOwner, so its LiveData observers live only while the
 * snackbar does. onShown moves the lifecycle to RESUMED, which starts the countdown, and
 * onDismissed moves it to DESTROYED. A nonzero value in ratingValue is logged, sent to the server,
 * routed to the high or low callback by threshold, and closes the snackbar. Callers build it
 * through makeRatingSnackbar and show the Snackbar it returns.
 */
package com.ixrito.common.rating

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.ixrito.app.Settings
import com.ixrito.app.applicationScope
import com.ixrito.app.databinding.SnackbarRatingBinding
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.user.model.ReviewRequest
import com.ixrito.core.data.repository.rating.RatingRepository
import com.ixrito.quotes.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.max
import kotlin.math.roundToInt

class RatingSnackbar(
    private val snackbar: Snackbar,
    private val durationSeconds: Int,
    private val ratingThreshold: Float,
    onHighRating: ((Float) -> Unit)?,
    onLowRating: ((Float) -> Unit)?,
    private val onDismissed: (() -> Unit)?
) : BaseTransientBottomBar.BaseCallback<Snackbar>(), LifecycleOwner {

    /**
     * Starts at INITIALIZED; setLifecycleState moves it to CREATED in init, RESUMED on show and
     * DESTROYED on dismiss.
     */
    override val lifecycle: LifecycleRegistry =
        LifecycleRegistry(this).also {
            it.currentState = Lifecycle.State.INITIALIZED
        }

    /**
     * Dependencies are looked up through EntryPointAccessors because the class is built directly
     * by makeRatingSnackbar.
     */
    interface RatingSnackbarEntryPoint {
        val analytics: Analytics
        val ratingRepository: RatingRepository
    }

    /**
     * Lazy, so the lookup happens on the first use of analytics or ratingRepository.
     */
    private val entryPoint: RatingSnackbarEntryPoint by lazy {
        EntryPointAccessors.fromApplication(
            snackbar.context,
            RatingSnackbarEntryPoint::class.java
        )
    }
    val analytics: Analytics by lazy { entryPoint.analytics }
    private val ratingRepository: RatingRepository by lazy { entryPoint.ratingRepository }
    val title =
        MutableLiveData(
            snackbar.context.getString(
                R.string.rating_title,
                snackbar.context.getString(io.presage.R.string.app_name)
            )
        )
    /**
     * Zero means no rating yet; onRatingChanged ignores it, so the initial value submits nothing.
     */
    val ratingValue = MutableLiveData(0f)

    // Counts down from 100 to 0 over the snackbar duration, then dismisses it
    private val progress = liveData {
        // Ticks every 33 ms with no initial delay. With durationSeconds 5, durationMillis is 5000
        // and totalSteps is 151. Step 0 uses elapsed 1 and emits 100. Step 150 uses elapsed 4950,
        // which gives 100 - 99 = 1, so 1 is the last value emitted before dismiss. The builder
        // only runs while an observer is active, which starts at RESUMED.
        val tick = ticker(33, 0)
        val maxProgress = 100
        val durationMillis = durationSeconds * 1000.0
        val totalSteps = (durationMillis / 33.0).toInt()
        try {
            repeat(totalSteps) {
                tick.receive()
                val elapsedTime = max(1L, it * 33L)
                val currentProgress =
                    (maxProgress - ((elapsedTime / durationMillis) * maxProgress)).roundToInt()
                emit(currentProgress)
            }
        } finally {
            tick.cancel()
        }
        dismiss()
    }

    init {
        // The cast throws if the snackbar view is not a SnackbarLayout.
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.findViewById<View>(R.id.snackbar_text).isInvisible = true
        layout.setPadding(0, 0, 0, 0)
        layout.setBackgroundColor(Color.TRANSPARENT)
        inflateRatingLayout(layout)
        // Observers added at CREATED are registered but inactive until onShown raises the state to
        // RESUMED.
        setLifecycleState(Lifecycle.State.CREATED)
        snackbar.addCallback(this)
        ratingValue.observe(this) {
            onRatingChanged(onHighRating, onLowRating, it)
        }
    }

    private fun inflateRatingLayout(snackbarLayout: Snackbar.SnackbarLayout) {
        // Inflated with attachToParent false and then added at index 0, so it sits ahead of the
        // hidden default text view.
        val binding = DataBindingUtil.inflate<SnackbarRatingBinding>(
            LayoutInflater.from(snackbarLayout.context),
            R.layout.snackbar_rating,
            snackbar.view as ViewGroup,
            false
        ).also { binding ->
            binding.lifecycleOwner = this
            binding.setSnackbar(this)
        }

        snackbarLayout.addView(binding.root, 0)

        // Shows a full bar until the countdown's first emission arrives.
        binding.indicator.max = 100
        binding.indicator.progress = 100

        // lifecycleOwner was just set to this, so the countdown is observed with the snackbar's
        // own lifecycle and stops when it is destroyed.
        binding.lifecycleOwner?.let {
            progress.observe(it) { progress ->
                updateProgressIndicator(binding, progress)
            }
        }
    }

    private fun updateProgressIndicator(binding: SnackbarRatingBinding, progress: Int) {
        binding.indicator.setProgressCompat(progress, true)
    }

    private fun onRatingChanged(
        onHighRating: ((Float) -> Unit)?,
        onLowRating: ((Float) -> Unit)?,
        rating: Float
    ) {
        // Analytics and the server request run for every nonzero rating. With a threshold of 4, a
        // rating of 4.0 sets rated and calls onHighRating, and a rating of 3.5 calls onLowRating.
        // The snackbar is dismissed either way.
        if (rating != 0f) {
            analytics.logEvent("user_action_rate", "amount" to rating)
            dispatchRating(rating)
            runSafely {
                if (rating >= ratingThreshold) {
                    Settings.rated.set(true)
                    onHighRating?.invoke(rating)
                } else {
                    onLowRating?.invoke(rating)
                }
            }
            dismiss()
        }
    }

    private fun dispatchRating(rating: Float) {
        // Runs in the application scope, so the request outlives the snackbar and its destroyed
        // lifecycle.
        applicationScope().launch {
            val request = ReviewRequest(
                rating = rating,
                hl = Settings.getLanguage2(snackbar.context)
            )
            val response = ratingRepository.usersReview(request, UserUtil.getServerId(), true)
            when (response) {
                is ApiSuccessResponse -> {
                    response.body
                }
                is ApiEmptyResponse -> {}
                is ApiErrorResponse -> {
                    // Builds a pair of analytics parameters. When the error body parses, it sends
                    // errorCode with the enum name and errorMessage with the message. Otherwise
                    // both keys are errorMessage, the first holding the raw message and the second
                    // the HTTP code plus message.
                    val apiError = response.toErrorResponse()
                    (
                        (
                            if (apiError != null) {
                                "errorCode" to apiError.asEnum().name
                            } else {
                                "errorMessage" to response.errorMessage
                            }
                            ) to (
                            if (apiError != null) "errorMessage" to apiError.message else "errorMessage" to "${response.code} ${response.errorMessage}"
                            )
                        ).apply {
                        Timber.e("server error: rating_snackbar: (${response.code}) ${this.first.second}")
                    }.also { (code, error) ->
                        analytics.logEvent(
                            "server",
                            "from" to "rating_snackbar",
                            "type" to response.code,
                            code,
                            error
                        )
                    }
                }
            }
            // Logs the same error again at debug level, falling back to the HTTP code when the
            // body does not parse.
            if (response is ApiErrorResponse) {
                response.toErrorResponse()?.let {
                    Timber.d("Error: ${it.code} - ${it.message}")
                } ?: Timber.d("Error: ${response.code}")
            }
        }
    }

    /**
     * DESTROYED is kept as final, and a jump straight from INITIALIZED to DESTROYED is skipped;
     * runSafely wraps the state change.
     */
    private fun setLifecycleState(state: Lifecycle.State) {
        runSafely {
            when {
                lifecycle.currentState == Lifecycle.State.DESTROYED -> {
                    // Lifecycle is destroyed, so don't change the state
                }

                state == Lifecycle.State.DESTROYED && lifecycle.currentState == Lifecycle.State.INITIALIZED -> {
                    // Changing state directly from INITIALIZED to DESTROYED throws error
                }

                else -> {
                    lifecycle.currentState = state
                }
            }
        }
    }

    /**
     * Can be reached from both the countdown end and a submitted rating; runSafely wraps the
     * dismiss call.
     */
    fun dismiss() =
        runSafely {
            snackbar.dismiss()
        }

    /**
     * Destroying the lifecycle first removes the observers and stops the countdown before the
     * caller's onDismissed runs.
     */
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        setLifecycleState(Lifecycle.State.DESTROYED)
        snackbar.removeCallback(this)
        onDismissed?.invoke()
    }

    override fun onShown(transientBottomBar: Snackbar?) {
        super.onShown(transientBottomBar)
        setLifecycleState(Lifecycle.State.RESUMED)
        analytics.logEvent("user_action_rate_shown")
    }

    companion object {
        fun makeRatingSnackbar(
            snackbarView: View,
            durationSeconds: Int,
            ratingThreshold: Float,
            onHighRating: ((Float) -> Unit)? = null,
            onLowRating: ((Float) -> Unit)? = null,
            onDismissed: (() -> Unit)? = null
        ): Snackbar {
            // LENGTH_INDEFINITE keeps the Snackbar's own timeout from hiding it, leaving dismissal
            // to the countdown. The ok text is hidden in init.
            val snackbar = Snackbar.make(snackbarView, android.R.string.ok, Snackbar.LENGTH_INDEFINITE)
            // The instance is not stored here; it stays reachable through the callback it
            // registers on the snackbar.
            RatingSnackbar(
                snackbar,
                durationSeconds,
                ratingThreshold,
                onHighRating,
                onLowRating,
                onDismissed
            )
            return snackbar
        }
    }
}
