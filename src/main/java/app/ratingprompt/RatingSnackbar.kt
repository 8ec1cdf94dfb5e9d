/*
 * Shows a rating prompt inside a Material Snackbar, hiding its default text and adding a
 * data-bound layout with a progress bar that counts down until the bar dismisses itself. The class
 * is both the Snackbar's callback and its own LifecycleOwner. Its state moves to CREATED at
 * construction, RESUMED when shown and DESTROYED when dismissed, so its LiveData observers and
 * countdown run only while the bar is visible. A nonzero rating is logged, sent to the review API,
 * routed to the high or low callback by threshold, and then dismisses the bar. Callers use show()
 * and must still call show() on the returned Snackbar.
 */
package app.ratingprompt

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.databinding.ProfileBinding
import app.request.ReviewRequest
import app.settings.RemoteConfigPrefs
import app.settings.applicationScope
import app.util.runSafely
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.ixrito.app.R
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.Logger2
import com.ixrito.app.util.ServiceLocator
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import net.galbera.UserReviewApi

/**
 * duration is in seconds and drives only the countdown, since the Snackbar itself is indefinite. A
 * rating equal to threshold counts as high.
 */
class RatingSnackbar(
    private val snackbar: Snackbar,
    private val duration: Int,
    private val threshold: Float,
    onHighRating: ((rating: Float) -> Unit)?,
    onLowRating: ((rating: Float) -> Unit)?,
    private val onDismissCallback: (() -> Unit)?
) : BaseTransientBottomBar.BaseCallback<Snackbar>(), LifecycleOwner {

  interface Dependencies {
    val api: UserReviewApi

    fun analytics(): Analytics
  }

  /**
   * Starting at INITIALIZED lets setLifecycleState tell an owner that was never created from one
   * that was.
   */
  private var lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    .also { it.currentState = Lifecycle.State.INITIALIZED }

  /**
   * Resolved lazily from the Snackbar's context, so nothing is looked up until analytics or api is
   * first used.
   */
  private val components by lazy {
    ServiceLocator.get(
        snackbar.context,
        Dependencies::class.java
    )
  }

  val analytics by lazy {
    components.analytics()
  }

  private val api by lazy {
    components.api
  }

  val titleText = MutableLiveData(snackbar.context.getString(R.string.rating_title, snackbar.context.getString(R.string.app_name)))

  /**
   * 0 means no rating yet. The observer ignores it, so only a nonzero value triggers submission.
   */
  val ratingValue = MutableLiveData(0F)

  // Counts the progress down from 100 over `duration` seconds, then dismisses
  private val progressValues = liveData<Int> {
    // Ticks every 33 ms with no initial delay. For duration 10, 10000 ms gives 303 steps. Step 0
    // uses max(1, 0) = 1 and emits 100, while step 302 gives 9966/10000 and emits 0.
    val tickerChannel = ticker(33, 0)
    val durationMillis = duration * 1000.0
    val steps = (durationMillis / 33).toInt()
    try {
      for (i in 0 until steps) {
        // The liveData block runs only while an observer is active, which starts once onShown sets
        // RESUMED.
        tickerChannel.receive()
        val progress = max(1L, i * 33L) / durationMillis
        emit((100 - (progress * 100)).roundToInt())
      }
    } finally {
      // Stops the ticker whether the loop finishes or the block is cancelled, for example when the
      // lifecycle is destroyed.
      tickerChannel.cancel()
    }
    // Reached only after every step completes, so the bar closes when the countdown reaches zero.
    dismiss2()
  }

  init {
    val view =
        snackbar.view as Snackbar.SnackbarLayout
    view.findViewById<View>(R.id.snackbar_text).visibility = View.INVISIBLE
    view.setPadding(0, 0, 0, 0)
    view.setBackgroundColor(Color.TRANSPARENT)
    inflateRatingView(view)

    // Initially created
    setLifecycleState(Lifecycle.State.CREATED)

    // Registering here keeps this instance reachable through the Snackbar, which is why show()
    // does not return it.
    snackbar.addCallback(this)

    // Delivery waits until the owner is at least STARTED, so a rating is handled only once the bar
    // has been shown.
    ratingValue.observe(this) { rating ->
      if (rating != 0f) {
        analytics.logEventWithPairs(
            "user_action_rate",
            "amount" to rating
        )
        dispatchRating(rating)
        runSafely {
          if (rating >= threshold) {
            // A high rating also sets buyPanelConfigLive before the high callback runs.
            RemoteConfigPrefs.buyPanelConfigLive.value = true
            onHighRating?.invoke(rating)
          } else {
            onLowRating?.invoke(rating)
          }
        }
        // Dismissing leads to onDismissed, which destroys the lifecycle and with it the countdown.
        dismiss2()
      }
    }
  }

  private fun inflateRatingView(view: Snackbar.SnackbarLayout) {
    val layoutInflater = LayoutInflater.from(view.context)
    val parent = snackbar.view as ViewGroup
    val binding = DataBindingUtil.inflate<ProfileBinding>(
        layoutInflater, R.layout.snackbar_rating, parent, false
    )
    binding.lifecycleOwner = this
    binding.profile = this
    // Inserted at index 0, ahead of the hidden default text view. It was inflated without
    // attaching, so it is added exactly once.
    view.addView(binding.root, 0)
    binding.progressBar.max = 100
    binding.progressBar.progress = 100
    // The bar starts full at 100, and each emitted value animates it down toward 0.
    progressValues.observe(this) { binding.progressBar.setProgressCompat(it, true) }
  }

  override fun onDismissed(snackbar: Snackbar, event: Int) {
    super.onDismissed(snackbar, event)

    // Destroyed when dismissed
    setLifecycleState(Lifecycle.State.DESTROYED)
    // Unregisters so the Snackbar stops referencing this instance, and the caller's dismiss hook
    // runs last.
    this.snackbar.removeCallback(this)
    onDismissCallback?.invoke()
  }

  override fun onShown(snackbar: Snackbar) {
    super.onShown(snackbar)

    // Resumed when shown
    setLifecycleState(Lifecycle.State.RESUMED)
    analytics.logEventInternal("user_action_rate_shown")
  }

  override fun getLifecycle(): Lifecycle {
    return lifecycleRegistry
  }

  fun dismiss2() = runSafely { snackbar.dismiss() }

  private fun dispatchRating(rating: Float?) {
    // Runs on the application scope rather than this lifecycle, so the request outlives the
    // dismissed bar.
    applicationScope().launch {
      val response = api.usersReview(ReviewRequest(rating = rating))
      when (response) {
        is ApiSuccessResponse -> response.body
        is ApiEmptyResponse -> {
        }
        is ApiErrorResponse -> {
          val errorResponse = response.toErrorResponse()
          // With a parsed error body, the event carries its enum name under errorCode plus its
          // message. Otherwise both pairs use the errorMessage key, the second prefixed with
          // response.code.
          val errorPair = if (errorResponse != null) {
            "errorCode" to errorResponse.asEnum().name
          } else {
            "errorMessage" to response.errorMessage
          }
          val messagePair = if (errorResponse != null) {
            "errorMessage" to errorResponse.message
          } else {
            "errorMessage" to "${response.code} ${response.errorMessage}"
          }
          Logger2.logError("server error: rating_snackbar: (${response.code}) ${errorPair.second}")
          analytics.logEventWithPairs(
              "server",
              "from" to "rating_snackbar",
              "type" to response.code,
              errorPair,
              messagePair
          )
        }
      }.also {
        // Logs the error again in a shorter form. Success and empty responses log nothing here.
        when (response) {
          is ApiErrorResponse -> {
            response.toErrorResponse()?.let {
              Logger2.log("Error: ${it.code} - ${it.message}")
            } ?: Logger2.log("Error: ${response.code}")
          }
        }
      }
    }
  }

  private fun setLifecycleState(state: Lifecycle.State) {
    runSafely {
      // Once DESTROYED, the state never changes again. A dismiss before the owner reached CREATED
      // is ignored rather than jumping from INITIALIZED to DESTROYED.
      if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED || state == Lifecycle.State.DESTROYED &&
          lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
        return@runSafely
      }
      lifecycleRegistry.currentState = state
    }
  }

  companion object {
    fun show(
        view: View,
        duration: Int,
        threshold: Float,
        onHighRating: ((rating: Float) -> Unit)?,
        onLowRating: ((rating: Float) -> Unit)?,
        onDismiss: (() -> Unit)?
    ): Snackbar {
      // The message text given here is hidden in init. LENGTH_INDEFINITE leaves closing to the
      // countdown, a rating or the caller.
      return Snackbar.make(view, android.R.string.ok, Snackbar.LENGTH_INDEFINITE)
              .also {
                RatingSnackbar(
                    it,
                    duration,
                    threshold,
                    onHighRating,
                    onLowRating,
                    onDismiss
                )
              }
    }
  }
}
