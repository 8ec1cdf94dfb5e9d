/*
 * Shows an XAd inside a Material Snackbar. make builds an indefinite snackbar, and the constructor
 * hides its text, inflates a data-bound layout into it and registers itself as the snackbar's
 * callback. A private lifecycle moves to CREATED in init, to RESUMED in onShown and to DESTROYED
 * in onDismissed. That lifecycle drives the layout's LiveData, including a countdown that drains
 * the progress indicator and dismisses the snackbar when it runs out.
 */
package com.ixrito.common.xad

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.ixrito.app.databinding.SnackbarXadsBinding
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.enumToJson
import com.ixrito.app.util.ext.runSafely
import com.ixrito.quotes.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.channels.ticker
import timber.log.Timber
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Custom snackbar for displaying [com.ixrito.app.net.data.container.XAd]
 *
 * Consists of two parts. One part is a Snackbar with a hidden message, an optional anchor view and a
 * custom layout. The other part is a separate lifecycle for the snackbar that allows safe
 * one-way-databinding.
 */
class XAdSnackBar(
    private val snackbar: Snackbar,
    private val xAd: XAd,
    private val durationSeconds: Int,
    private val onShow: (() -> Unit)?,
    private val onAction: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?
) : BaseTransientBottomBar.BaseCallback<Snackbar>(), LifecycleOwner {

    /**
     * Gives access to the singleton-scoped Analytics from a class that Hilt does not construct
     * itself.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface XAdSnackbarEntryPoint {
        fun getAnalytics(): Analytics
    }

    /**
     * Lazy, so the application component is only looked up when analytics is first read, which in
     * this class happens in onShown.
     */
    private val entryPoint: XAdSnackbarEntryPoint by lazy {
        EntryPointAccessors.fromApplication(
            snackbar.context,
            XAdSnackbarEntryPoint::class.java
        )
    }

    val analytics: Analytics by lazy { entryPoint.getAnalytics() }

    /**
     * Starts in INITIALIZED and init moves it to CREATED, so bound LiveData stay inactive until
     * the snackbar is shown.
     */
    private val currentRegistry = LifecycleRegistry(this).apply {
        currentState = Lifecycle.State.INITIALIZED
    }
    private val lifecycleRegistry: LifecycleRegistry get() = currentRegistry

    private val headerData = MutableLiveData<String?>(xAd.header)
    val header: MutableLiveData<String?> get() = headerData
    /**
     * False for both a null and an empty header.
     */
    val hasTitle: LiveData<Boolean> = headerData.map { !it.isNullOrEmpty() }
    private val bodyData = MutableLiveData<String?>(xAd.body)
    val body: MutableLiveData<String?> get() = bodyData
    private val positiveData = MutableLiveData<String?>(xAd.positive)
    val positive: MutableLiveData<String?> get() = positiveData
    private val iconData = MutableLiveData<String?>(xAd.icon)
    val icon: MutableLiveData<String?> get() = iconData
    private val dismissibleData = MutableLiveData(xAd.dismissible)
    val dismissible: MutableLiveData<Boolean> get() = dismissibleData
    /**
     * The liveData block starts only once an observer is active, so the countdown begins when
     * onShown moves the lifecycle to RESUMED. Example: durationSeconds = 5 gives 5000 ms and 151
     * updates. The first tick emits 100 because progressMillis is clamped to 1, and the last (it =
     * 150) emits 100 - 99 = 1. The block then calls dismiss.
     */
    private val progress = liveData {
        val updateMillis = 33.0 // ~30 FPS
        val durationMillis = durationSeconds * 1_000.0
        val numUpdates = (durationMillis / updateMillis).toInt()
        // Zero initial delay, so the first value arrives right away and later ones every 33 ms.
        val ticker = ticker(updateMillis.toLong(), 0L)
        try {
            repeat(numUpdates) {
                ticker.receive()
                val progressMillis = max(1L, it * updateMillis.toLong())
                val progress = progressMillis / durationMillis
                emit((100 - progress * 100).roundToInt())
            }
        } finally {
            // Cancelling in finally stops the ticker even when the block is cancelled before
            // finishing, for example after the snackbar is dismissed early.
            ticker.cancel()
        }
        // Reached only after all updates were received; a cancelled block never gets here.
        dismiss()
    }

    init {
        // The cast relies on the view built by Snackbar.make. The default message is hidden and
        // the padding and background removed so only the custom layout shows.
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.apply {
            findViewById<View>(R.id.snackbar_text).visibility = View.INVISIBLE
            setPadding(0, 0, 0, 0)
            setBackgroundColor(Color.TRANSPARENT)
        }

        // The layout is added before the state reaches CREATED and before the callback is
        // registered, so onShown can only run once the binding exists.
        addCustomLayout(layout)
        updateLifecycleState(Lifecycle.State.CREATED)
        snackbar.addCallback(this@XAdSnackBar)
    }

    private fun addCustomLayout(view: Snackbar.SnackbarLayout) {
        Timber.d("addCustomSnackbarLayout")
        val inflater = LayoutInflater.from(view.context)
        val binding: SnackbarXadsBinding = DataBindingUtil.inflate(
            inflater, R.layout.snackbar_xads, snackbar.view as ViewGroup, false
        )
        // The binding observes the private lifecycle, so its updates stop once that lifecycle
        // reaches DESTROYED.
        binding.lifecycleOwner = this
        binding.setSnackbar(this)
        // Index 0 places the custom layout ahead of the snackbar's own children.
        view.addView(binding.root, 0)

        // Starts full, matching the first emitted value of 100.
        binding.indicator.max = 100
        binding.indicator.progress = 100
        binding.lifecycleOwner?.let {
            progress.observe(it) { value ->
                updateProgress(binding, value)
            }
        }
    }

    /**
     * Once DESTROYED, no later state is applied. A dismissal that arrives while still INITIALIZED
     * is ignored instead of jumping straight to DESTROYED.
     */
    private fun updateLifecycleState(state: Lifecycle.State) {
        runSafely {
            if (currentRegistry.currentState != Lifecycle.State.DESTROYED) {
                if (state == Lifecycle.State.DESTROYED &&
                    currentRegistry.currentState == Lifecycle.State.INITIALIZED
                ) return@runSafely Unit
                currentRegistry.currentState = state
            }
        }
    }

    override val lifecycle: LifecycleRegistry
        get() = lifecycleRegistry

    fun dismiss() = runSafely { snackbar.dismiss() }

    /**
     * Runs the caller's action before dismissing, so onAction precedes onDismiss.
     */
    fun performAction() {
        onAction?.invoke()
        snackbar.dismiss()
    }

    /**
     * Destroying the lifecycle detaches the observers and cancels the countdown. Removing the
     * callback drops the snackbar's reference to this instance.
     */
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        updateLifecycleState(Lifecycle.State.DESTROYED)
        snackbar.removeCallback(this)
        onDismiss?.invoke()
    }

    override fun onShown(transientBottomBar: Snackbar?) {
        super.onShown(transientBottomBar)
        // RESUMED activates the LiveData, which starts the progress countdown.
        updateLifecycleState(Lifecycle.State.RESUMED)
        onShow?.invoke()
        analytics.logEvent(
            "user_action_xad_shown",
            "packagename" to xAd.packageName,
            "amount" to xAd.impressions,
            "from" to xAd.trigger.enumToJson()
        )
    }

    companion object {
        /**
         * The message text is only needed by Snackbar.make, and init hides it. LENGTH_INDEFINITE
         * leaves dismissal to the countdown, the action or the user. The XAdSnackBar is not
         * returned; it stays reachable through the callback it registers on the snackbar.
         */
        fun make(
            view: View,
            xAd: XAd,
            durationSeconds: Int,
            anchor: View?,
            onShow: (() -> Unit)?,
            onAction: (() -> Unit)?,
            onDismiss: (() -> Unit)?
        ): Snackbar {
            val snackbar = Snackbar.make(view, android.R.string.ok, Snackbar.LENGTH_INDEFINITE)
            anchor?.let { snackbar.setAnchorView(it) }
            XAdSnackBar(snackbar, xAd, durationSeconds, onShow, onAction, onDismiss)
            return snackbar
        }

        private fun updateProgress(binding: SnackbarXadsBinding, progress: Int) {
            binding.indicator.setProgressCompat(progress, true)
        }
    }
}
