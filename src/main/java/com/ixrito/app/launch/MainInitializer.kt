/*
 * Brings up the app's startup dependencies in a fixed order: Firebase Remote Config first, then
 * the emoji font, Giphy and the Fresco image pipeline. launchAsync applies Remote Config settings
 * and defaults, starts a fetch in the background and arms a timeout job. When the fetch finishes
 * or the timeout elapses, whichever comes first, the dependent libraries start and state moves to
 * DONE. A mutex lets only the first caller run this sequence while later callers wait. The OkHttp
 * and Fresco settings are shared by the Giphy-driven setup and the direct Fresco fallback.
 */
package com.ixrito.app.launch

import android.content.Context
import android.util.Log
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.MutableLiveData
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.GiphyFrescoHandler
import com.github.venom.Venom
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.user.CacheFallbackInterceptor
import com.ixrito.app.Application
import com.ixrito.app.Settings
import com.ixrito.app.applicationScope
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.util.ext.awaitTask
import com.ixrito.app.util.ext.isFirebaseDeviceEligible
import com.ixrito.app.util.ext.postIfChanged
import com.ixrito.app.util.ext.runSafely
import com.ixrito.common.uihelper.ContentCacheKeyFactory
import com.ixrito.quotes.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.math.max

class MainInitializer(private val context: Application) {

    /**
     * Moves only forward: IDLE before the first launchAsync, INITIALIZING while it runs, DONE once
     * the dependent libraries are initialized; nothing here sets it back to IDLE.
     */
    enum class STATE {
        IDLE,
        INITIALIZING,
        DONE
    }

    /**
     * Set to true only after Remote Config settings, defaults and stored values are ready;
     * runRemoteConfigFetchAndActivate skips its fetch while this is false.
     */
    var initDone = false
        private set

    /**
     * Serializes launchAsync callers so the IDLE check and the switch to INITIALIZING cannot
     * interleave.
     */
    private val mutex = Mutex()
    val state = MutableLiveData(STATE.IDLE)

    companion object {
        // Lives in the companion, so one flag is shared by all MainInitializer instances; here
        // only the EmojiCompat init callback sets it to true.
        private var emojiInitialized = false
        private val venomEnabled = Application.isDebugMode() && false

        fun isEmojiInitialized(): Boolean = emojiInitialized
        // EmojiTextView reads the flag under this name.
        val launchStatic: Boolean get() = emojiInitialized
        fun setEmojiInitialized(value: Boolean) {
            emojiInitialized = value
        }
    }

    /**
     * The listener reacts only when the status or host key changed: it activates the new values
     * and then copies the host into Settings.serverHost. The copy runs in a completion listener,
     * so it happens whether activation succeeded or failed.
     */
    private fun setUpRemoteConfigUpdateListener(remoteConfig: FirebaseRemoteConfig) {
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Timber.d("Updated keys: " + configUpdate.updatedKeys)
                if (
                    configUpdate.updatedKeys.contains("app_config_status")
                    || configUpdate.updatedKeys.contains("app_config_host")
                ) {
                    remoteConfig.activate().addOnCompleteListener {
                        updateSettingsOnComplete(it)
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.d("Error Updating the RC value " + error.message)
            }

            private fun <T> updateSettingsOnComplete(task: Task<T>? = null) {
                Settings.serverHost.set(RemoteConfigManager.appConfigHost)
            }
        })
    }

    /**
     * Starts a fetch and decides whether the caller blocks on it: if the last successful fetch is
     * no older than cacheExpiration, the stored values are fresh enough and the fetch goes on in
     * the background; otherwise the caller joins it. Example: cacheExpiration 12 h with a fetch 1
     * h ago returns at once, while cacheExpiration 0 nearly always waits. Exceptions are logged,
     * never rethrown, and the trace is stopped even when the inner block throws.
     */
    private suspend fun fetchRemoteConfigAndWaitIfNeeded(cacheExpiration: Long) {
        Timber.d("Remote Config initRemoteConfig $cacheExpiration")
        try {
            val now = System.currentTimeMillis()
            val remoteInitTrace = Trace.create("Load_RemoteConfig")
            remoteInitTrace.start()
            try {
                Timber.d("Remote Config start init... cacheExp: $cacheExpiration")

                val timePassedSinceLastSuccessfulFetch =
                    System.currentTimeMillis() - FirebaseRemoteConfig.getInstance().info.fetchTimeMillis
                Timber.d("Remote Config timePassedSinceLastSuccessfulFetch: ${timePassedSinceLastSuccessfulFetch / 1000} seconds cacheExp: ${cacheExpiration / 1000} seconds")

                val fetchJob = runRemoteConfigFetchAndActivate(cacheExpiration)
                if (timePassedSinceLastSuccessfulFetch <= cacheExpiration) {
                    Timber.d("Remote Config we don't wait for fetch to be completed (${timePassedSinceLastSuccessfulFetch / 1000} seconds since last fetch)")
                } else {
                    fetchJob.join()
                    Timber.d("Remote Config wait for fetch to be completed! state: ${FirebaseRemoteConfig.getInstance().info.lastFetchStatus}")
                }
            } catch (ex: Exception) {
                Timber.e("Remote Config init failed! ${ex}")
            }
            remoteInitTrace.stop()

            val elapsedTimeDisplay = System.currentTimeMillis() - now
            Timber.d("[displayed] fetch Remote Config in total $elapsedTimeDisplay ms (${Thread.currentThread().name})")
            // Raises Fresco's internal log level only in debug builds.
            if (Application.isDebugMode()) {
                FLog.setMinimumLoggingLevel(FLog.DEBUG)
            }

        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Runs the three initializers concurrently in the given scope and suspends until all have
     * finished; if one throws, awaitAll rethrows it and the caller's following steps do not run.
     */
    private suspend fun initDependingLibraries(scope: CoroutineScope) {
        awaitAll(
            scope.async { initVenom() },
            scope.async { initEmoji() },
            scope.async { initGiphy(context) }
        )
    }

    /**
     * Loads the emoji font as a downloadable font from the Google Play services font provider,
     * checked against the certificate array. setReplaceAll(true) makes EmojiCompat draw every
     * emoji it supports with this font, not only those the system lacks. The font loads
     * asynchronously, so the flag flips in onInitialized, not when init returns.
     */
    private fun initEmoji() = runSafely {
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )

        val config = FontRequestEmojiCompatConfig(context, fontRequest)
            .setReplaceAll(true)
            .registerInitCallback(object : EmojiCompat.InitCallback() {
                override fun onFailed(throwable: Throwable?) {
                    super.onFailed(throwable)
                    Timber.d(throwable)
                }

                override fun onInitialized() {
                    super.onInitialized()
                    setEmojiInitialized(true)
                    Timber.d("emoji font initilized")
                }
            })
        EmojiCompat.init(config)
    }

    /**
     * Prepares Remote Config before any fetch. It sets the minimum fetch interval, loads in-app
     * defaults from XML and waits for the stored activated values, in that order, and only then
     * sets initDone. Example: cacheExpiration 30 min while the last fetch was throttled becomes 2
     * h, so the interval is 7200 seconds.
     */
    private suspend fun initFirebaseRemoteConfigWithDefaultValues(cacheExpiration: Long) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        var newCacheExpiration = cacheExpiration

        if (remoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED) {
            // while throttled, never fetch more often than every two hours
            if (newCacheExpiration < 2 * 60 * 60 * 1000L) {
                newCacheExpiration = 2 * 60 * 60 * 1000L
            }
        }

        remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(newCacheExpiration / 1000)
                    .build()
            ).awaitTask()
        remoteConfig.setDefaultsAsync(R.xml.firebase_settings).awaitTask()
        remoteConfig.ensureInitialized().awaitTask()
        initDone = true
    }

    /**
     * Applied both to Giphy's OkHttp builder and to the fallback client. cache(null) leaves the
     * client without OkHttp's own HTTP cache, and the added interceptor runs on every request of
     * this client.
     */
    private fun configureOkHttp(defaultBuilder: OkHttpClient.Builder) {
        defaultBuilder.run {
            readTimeout(35, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            cache(null)
            addInterceptor(CacheFallbackInterceptor())
        }
    }

    /**
     * Disk cache limits step down as free space shrinks: 150 MiB normally (157,286,400 bytes), 50
     * MiB on low disk and 10 MiB on very low disk. Cache keys come from ContentCacheKeyFactory,
     * memory chunks use buffer memory and native code is turned off through the experiment
     * options.
     */
    private fun configureFresco(configBuilder: ImagePipelineConfig.Builder, context: Context) {
        configBuilder.setMainDiskCacheConfig(
            DiskCacheConfig.newBuilder(context)
                .setMaxCacheSize(150L * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(50L * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(10L * 1024 * 1024)
                .build()
        ).setCacheKeyFactory(ContentCacheKeyFactory).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).experiment().setNativeCodeDisabled(true)
    }

    /**
     * Used only when Giphy setup throws; the hasBeenInitialized check keeps Fresco from a second
     * initialization if it is already set up.
     */
    private fun initFrescoWithoutGiphy(context: Context) = runSafely {
        if (!Fresco.hasBeenInitialized()) {

            val defaultBuilder = OkHttpClient.Builder()
            configureOkHttp(defaultBuilder)
            val okClient = defaultBuilder.build()

            val configBuilder = OkHttpImagePipelineConfigFactory.newBuilder(context, okClient)
            configureFresco(configBuilder, context)
            val config = configBuilder.build()

            Fresco.initialize(context, config)
        }
    }

    private fun initVenom() {
        if (Application.isDebugMode() && venomEnabled) {
            val venom = Venom.createInstance(context)
            venom.initialize()
            venom.start()
        }
    }

    /**
     * Forces a refresh cycle with zero cache expiration: the minimum fetch interval becomes 0 (2 h
     * while throttled) and the caller waits for the fetch, though runRemoteConfigFetchAndActivate
     * may still raise the fetch's own expiration to 2 h.
     */
    suspend fun updateRemoteConfig() {
        initFirebaseRemoteConfigWithDefaultValues(0)
        fetchRemoteConfigAndWaitIfNeeded(0)
    }

    /**
     * Reads the Giphy key from Remote Config, which is why it runs only after the fetch or its
     * timeout. The handler applies to Giphy's image pipeline and OkHttp builders the same settings
     * the fallback uses. Any exception during configuration falls back to initializing Fresco
     * directly.
     */
    fun initGiphy(context: Context) {
        try {
            val apiKey = RemoteConfigManager.giphyApi
            Timber.d("Init Giphy")

            Giphy.configure(context, apiKey, false, frescoHandler = object : GiphyFrescoHandler {
                override fun handle(imagePipelineConfigBuilder: ImagePipelineConfig.Builder) {
                    configureFresco(imagePipelineConfigBuilder, context)
                }

                override fun handle(okHttpClientBuilder: OkHttpClient.Builder) {
                    configureOkHttp(okHttpClientBuilder)
                }
            })
        } catch (ex: Exception) {
            Timber.d(ex)

            initFrescoWithoutGiphy(context)
        }
    }

    /**
     * Fire-and-forget entry point that returns the Job of the launch in applicationScope.
     */
    fun launchInit() = applicationScope().launch {
        launchAsync()
    }

    /**
     * Only the caller that finds IDLE runs the sequence, and it releases the lock once the
     * background jobs are launched, not when they finish. A later caller polls every 50 ms while
     * the state is INITIALIZING, holding the lock the whole time, so any further callers queue
     * behind it.
     */
    suspend fun launchAsync() {
        mutex.withLock {
            if (state.value == STATE.IDLE) {
                state.postIfChanged(STATE.INITIALIZING)

                // A stored flag that is not true marks the first launch. The flag is set at once,
                // and that launch uses cache expiration 0, so it waits for a fresh fetch until the
                // timeout fires.
                val isFirstTimeLaunch =
                    Settings.appConfigStatusForceUpdated.value != true
                val cacheExpiration =
                    if (isFirstTimeLaunch) {
                        Settings.appConfigStatusForceUpdated.set(true)
                        0L
                    } else {
                        RemoteConfigManager.remoteConfigExpireMillis
                    }

                initFirebaseRemoteConfigWithDefaultValues(cacheExpiration)

                // The timeout length comes from one of two Remote Config values, chosen by whether
                // the last fetch status differs from -1; both are seconds turned into
                // milliseconds, so 5 becomes 5000.
                val timeoutDelayMillis = if (FirebaseRemoteConfig.getInstance().info.lastFetchStatus != -1) {
                    RemoteConfigManager.remoteConfigFetchTime * 1000L
                } else {
                    RemoteConfigManager.remoteConfigFetchTimeSuccessful * 1000L
                }

                // timeout job; cancelled once the remote config launch below has finished
                val remoteConfigJob = applicationScope().launch {
                    // If the job is not cancelled first, the delay elapses, the timeout goes to
                    // analytics and the job ends normally, which starts the dependent libraries
                    // while the fetch continues.
                    delay(timeoutDelayMillis)
                    context.analytics.logEvent("remote_config_timeout")

                    Timber.d("Remote Config not initialized after $timeoutDelayMillis seconds. Continue in background while app is running.")
                }

                // The handler runs once, on the job's first completion or cancellation, so the
                // libraries start only once.
                remoteConfigJob.invokeOnCompletion {
                    applicationScope().launch { // initialise other libs once the timeout job has completed or was cancelled
                        initDependingLibraries(this)
                        // DONE is posted only after all three initializers have returned; this
                        // ends the polling loop of waiting launchAsync callers.
                        state.postIfChanged(STATE.DONE)
                    }
                }

                applicationScope().launch {
                    Log.d("DEBUG", "launch started...")
                    val now = System.currentTimeMillis()

                    fetchRemoteConfigAndWaitIfNeeded(cacheExpiration)

                    // Ends the timeout early so the libraries do not wait for the full delay; if
                    // the timeout already fired, this cancel changes nothing.
                    remoteConfigJob.cancel(CancellationException("Remote Config finished"))

                    val elapsedTimeDisplay = System.currentTimeMillis() - now
                    Timber.d("[displayed] Remote Config launch <main> done in total $elapsedTimeDisplay ms (${Thread.currentThread().name})")
                }
            } else {
                while (state.value == STATE.INITIALIZING) {
                    delay(50)
                    Log.e("DEBUG", "WAIT FOR LAUNCH STATIC HAS FINISHED")
                }
            }
        }
    }

    /**
     * Launched in applicationScope, it does work only once initDone is set. When the last fetch
     * status differs from -1, the fetch expiration is at least 2 h: cacheExpiration 0 becomes 7200
     * seconds, and 3 h stays 10800. Ineligible devices skip the fetch entirely, and errors are
     * logged, not rethrown.
     */
    fun runRemoteConfigFetchAndActivate(cacheExpiration: Long = 0) = applicationScope().launch {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        if (initDone) {
            val fetchExpiration = remoteConfig.info.lastFetchStatus.let {
                if (it != -1) max(cacheExpiration, 2 * 60 * 60 * 1000L) else cacheExpiration
            }

            try {
                if (!isFirebaseDeviceEligible()) {
                    return@launch
                }
                remoteConfig.fetch(fetchExpiration / 1000).awaitTask()

                val activated = remoteConfig.activate().awaitTask()
                Timber.d("Remote Config refreshed activated: $activated cacheTime: ${fetchExpiration / 1000} seconds.")
                // Only when activate reports new values does this add the update listener and post
                // the current time in whole seconds as a string, so 12,345,678 ms posts "12345".
                if (activated == true) {
                    setUpRemoteConfigUpdateListener(remoteConfig)
                    RemoteConfigManager.refreshTrigger.postValue(
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                            .toString()
                    )
                }
            } catch (ex: Exception) {
                Timber.d(ex)
            }
        } else {
            Timber.d("Remote Config refresh wasn't needed - still initializing")
        }
    }
}
