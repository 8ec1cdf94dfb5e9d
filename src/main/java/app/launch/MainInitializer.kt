/*
 * Runs the app's one-time startup. It applies Firebase Remote Config settings and defaults, then
 * fetches and activates fresh values in the background. A timer races that fetch: the timer ends
 * either when it expires or when the fetch cancels it, and in both cases Giphy/Fresco, EmojiCompat
 * and the debug tools are started and the state moves to DONE. A mutex and the
 * IDLE/INITIALIZING/DONE state make later calls to launchAsync wait for or skip this work instead
 * of repeating it.
 */
package app.launch

import android.content.Context
import android.util.Log
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.MutableLiveData
import com.github.venom.Venom
import logging.Logger
import app.settings.RemoteConfigPrefs
import app.settings.appScope
import app.user.CacheFallbackInterceptor
import app.user.UriResolver
import com.ixrito.app.util.ext.awaitTask
import com.ixrito.app.util.ext.isFirebaseDeviceEligible
import app.util.runSafely
import app.util.postIfChanged
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ixrito.app.Application
import com.ixrito.app.R
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.GiphyFrescoHandler
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class MainInitializer(private val application: Application) {

    /**
     * Lifecycle of the startup run; it only moves forward from IDLE through INITIALIZING to DONE,
     * with no path back to IDLE.
     */
    enum class LaunchState {
        IDLE,
        INITIALIZING,
        DONE
    }

    /**
     * Observers can watch this to know when the dependent libraries have been started; it becomes
     * DONE only after initDependingLibraries returns.
     */
    val state = MutableLiveData(LaunchState.IDLE)

    private val initMutex = Mutex()

    /**
     * Becomes true once settings, defaults and ensureInitialized have completed, and is never
     * reset; runRemoteConfigFetchAndActivateIt does nothing while it is false.
     */
    var remoteConfigReady: Boolean = false
        private set

    fun launch() =
        appScope.launch {
            launchAsync()
        }

    /**
     * The lock makes concurrent callers enter one at a time. The first caller finds IDLE, starts
     * the work and leaves the lock as soon as its coroutines are launched. A later caller that
     * finds INITIALIZING polls every 50 ms while holding the lock, until the state leaves
     * INITIALIZING, and then returns without redoing anything.
     */
    suspend fun launchAsync() {
        initMutex.withLock {
            if (state.value != LaunchState.IDLE) {
                while (state.value == LaunchState.INITIALIZING) {
                    delay(50)
                    Log.e("DEBUG", "WAIT FOR LAUNCH STATIC HAS FINISHED")
                }
                return
            }

            state.postIfChanged(LaunchState.INITIALIZING)

            // The expiry is read once and shared by the settings call and the fetch, so both use
            // the same value.
            val cacheExpMillis = RemoteConfigPrefs.getRemoteConfigExpiryMillis()

            // Awaited before the fetch starts, so remoteConfigReady is already true when
            // runRemoteConfigFetchAndActivateIt checks it.
            initFirebaseRemoteConfigWithDefaultValues(cacheExpMillis)

            // avoid waiting for firebase remote config to be successful or failed
            // start following initializations in parallel
            val remoteConfigFetchTimeMillis = if (FirebaseRemoteConfig.getInstance().info.lastFetchStatus != FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS) {
                // The prefs hold seconds and the product is milliseconds, e.g. 5 becomes 5000 ms;
                // a separate value is used when the last fetch did not succeed.
                RemoteConfigPrefs.getRemoteConfigFetchTime() * 1_000
            } else {
                RemoteConfigPrefs.getRemoteConfigFetchTimeSuccessful() * 1_000
            }
            // This job only logs the timeout event if the whole delay runs out; an early cancel
            // skips the logging.
            val timeoutJob =
                appScope.launch {
                    delay(remoteConfigFetchTimeMillis.toLong())

                    application.getAnalytics().logEventInternal(
                        "remote_config_timeout",
                    )
                    Logger.debug("Remote Config not initialized after $remoteConfigFetchTimeMillis seconds. Continue in background while app is running.")
                }

            timeoutJob
                .invokeOnCompletion {
                    appScope.launch {
                        // this is the new coroutine's scope, so the three async starts are its
                        // children and DONE is posted only after awaitAll returns.
                        initDependingLibraries(this)
                        state.postIfChanged(LaunchState.DONE)
                    }
                }

            // fetch Remote Config asynchronously and wait for result if needed
            appScope.launch {
                Log.d("DEBUG", "launch started...")
                val start = System.currentTimeMillis()
                fetchRemoteConfigAndWaitIfNeeded(cacheExpMillis)
                // Remote Config complete, cancel timeout timer
                timeoutJob.cancel(CancellationException("Remote Config finished"))

                val total = System.currentTimeMillis() - start
                Logger.debug("[displayed] Remote Config launch <main> done in total $total ms (${Thread.currentThread().name})")
            }
        }
    }

    /**
     * Starts the fetch and waits for it only when the cached values are older than cacheExpMillis.
     * For example, with a 1 h expiry and a last successful fetch 20 minutes ago, it returns
     * without waiting and the new values activate later. The performance trace and the outer catch
     * keep any failure from escaping into launchAsync.
     */
    private suspend fun fetchRemoteConfigAndWaitIfNeeded(cacheExpMillis: Long) {
        Logger.debug("Remote Config initRemoteConfig $cacheExpMillis")
        try {
            val start = System.currentTimeMillis()
            val myTrace = Trace.create("Load_RemoteConfig")
            myTrace.start()
            try {
                Logger.debug("Remote Config start init... cacheExp: $cacheExpMillis")
                val timePassedSinceLastSuccessfulFetch =
                    System.currentTimeMillis() - FirebaseRemoteConfig.getInstance().info.fetchTimeMillis

                Logger.debug(
                    "Remote Config timePassedSinceLastSuccessfulFetch: ${timePassedSinceLastSuccessfulFetch / 1_000} seconds " +
                            "cacheExp: ${cacheExpMillis / 1_000} seconds",
                )
                val jobFetch =
                    runRemoteConfigFetchAndActivateIt(
                        cacheExpMillis,
                    )
                // An expiry of 0, as passed by updateRemoteConfig, makes this false whenever any
                // time has passed since the last fetch, so the caller waits for the fetch.
                if (timePassedSinceLastSuccessfulFetch <= cacheExpMillis) {
                    Logger.debug("Remote Config we don't wait for fetch to be completed (${timePassedSinceLastSuccessfulFetch / 1_000} seconds since last fetch)")
                } else {
                    jobFetch.join()
                    Logger.debug("Remote Config wait for fetch to be completed! state: ${FirebaseRemoteConfig.getInstance().info.lastFetchStatus}")
                }
            } catch (e: Exception) {
                Logger.error("Remote Config init failed! $e")
            }
            myTrace.stop()
            val total = System.currentTimeMillis() - start
            Logger.debug("[displayed] fetch Remote Config in total $total ms (${Thread.currentThread().name})")
            if (Application.isDebugMode()) {
                FLog.setMinimumLoggingLevel(FLog.DEBUG)
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Forces a refresh: an interval of 0 and a wait for the fetch to finish, unless the Remote
     * Config fetch status is throttled, in which case the settings call raises it to 2 h.
     */
    suspend fun updateRemoteConfig() {
        initFirebaseRemoteConfigWithDefaultValues(0)
        fetchRemoteConfigAndWaitIfNeeded(0)
    }

    /**
     * Returns the launched Job so callers can join it. The fetch is skipped until initialization
     * has set remoteConfigReady, and it is also skipped on devices that isFirebaseDeviceEligible
     * rejects.
     */
    fun runRemoteConfigFetchAndActivateIt(lastTimeDiff: Long = 0L) =
        appScope.launch {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            if (!remoteConfigReady) {
                Logger.debug("Remote Config refresh wasn't needed - still initializing")
                return@launch
            }
            // After an unsuccessful last fetch, intervals below 2 h are raised to 2 h. For
            // example, lastTimeDiff 0 with a failed last fetch gives 7,200,000 ms, so fetch(7200)
            // is called.
            val defaultInterval =
                if (firebaseRemoteConfig.info.lastFetchStatus != FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS &&
                    lastTimeDiff < 2 * 60 * 60 * 1_000L
                ) {
                    2 * 60 * 60 * 1_000L
                } else {
                    lastTimeDiff
                }

            try {
                if (!isFirebaseDeviceEligible()) {
                    return@launch
                }
                firebaseRemoteConfig.fetch(defaultInterval / 1_000).awaitTask()
                // activate reports whether new values were applied; the timestamp is posted only
                // when it is true, so a fetch with no changes leaves it unchanged.
                val success: Boolean? = firebaseRemoteConfig.activate().awaitTask()

                Logger.debug("Remote Config refreshed activated: $success cacheTime: ${defaultInterval / 1_000} seconds.")

                if (success == true) {
                    // Stored as whole seconds in string form.
                    val lastTimestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                    RemoteConfigPrefs.configTimestamp.postValue(lastTimestamp.toString())
                }
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }

    /**
     * Runs the three setups concurrently in the given scope and suspends until all of them finish.
     */
    private suspend fun initDependingLibraries(scope: CoroutineScope) =
        awaitAll(
            scope.async {
                initDebugTools()
            },
            scope.async {
                initEmojiCompat()
            },
            scope.async {
                initGiphy(application)
            },
        )

    private fun initDebugTools() {
        // The debug tracker starts only when debug mode and the trackingEnabled flag are both
        // true.
        if (!Application.isDebugMode() || !trackingEnabled) {
            return
        }
        val debugTracker = Venom.createInstance(application)
        debugTracker.initialize()
        debugTracker.start()
    }

    // init emoji font
    private fun initEmojiCompat() {
        runSafely {
            val request =
                FontRequest(
                    "com.google.android.gms.fonts",
                    "com.google.android.gms",
                    "Noto Color Emoji Compat",
                    R.array.com_google_android_gms_fonts_certs,
                )

            val config =
                FontRequestEmojiCompatConfig(
                    application,
                    request,
                ).setReplaceAll(true)
                    .registerInitCallback(
                        object : EmojiCompat.InitCallback() {
                            override fun onFailed(throwable: Throwable?) {
                                super.onFailed(throwable)
                                Logger.logException(throwable)
                            }

                            override fun onInitialized() {
                                super.onInitialized()
                                // launchStatic is set to true only once the emoji font has loaded.
                                launchStatic = true
                                Logger.debug("emoji font initilized")
                            }
                        },
                    )
            EmojiCompat.init(config)
        }
    }

    /**
     * Shared by the Giphy handler and the fallback path, so both image loaders get the same
     * timeouts (connect 30 s, read 35 s, write 60 s). OkHttp's own response cache is turned off,
     * and CacheFallbackInterceptor is added to the chain.
     */
    private fun configureOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder) {
        okHttpClientBuilder
            .readTimeout(35, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(CacheFallbackInterceptor())
    }

    /**
     * The disk cache shrinks as free space drops: 150 MiB normally, 50 MiB when disk space is low
     * and 10 MiB when it is very low. UriResolver supplies the cache keys.
     */
    private fun configureImagePipeline(imagePipelineConfigBuilder: ImagePipelineConfig.Builder, context: Context) {
        imagePipelineConfigBuilder
            .setMainDiskCacheConfig(
                DiskCacheConfig.newBuilder(context)
                    .setMaxCacheSize(150L * 1024 * 1024)
                    .setMaxCacheSizeOnLowDiskSpace(50L * 1024 * 1024)
                    .setMaxCacheSizeOnVeryLowDiskSpace(10L * 1024 * 1024)
                    .build(),
            )
            .setCacheKeyFactory(UriResolver)
    }

    /**
     * Giphy calls back into the two handle methods, so its Fresco pipeline uses the shared client
     * and cache setup. If configure throws, Fresco is started directly with the same setup.
     */
    fun initGiphy(context: Context) {
        try {
            Logger.debug("Init Giphy")
            Giphy.configure(
                context,
                RemoteConfigPrefs.getGiphyApi(),
                false,
                frescoHandler =
                    object : GiphyFrescoHandler {
                        override fun handle(okHttpClientBuilder: OkHttpClient.Builder) {
                            configureOkHttpClient(okHttpClientBuilder)
                        }

                        override fun handle(imagePipelineConfigBuilder: ImagePipelineConfig.Builder) {
                            configureImagePipeline(imagePipelineConfigBuilder, context)
                        }
                    },
            )
        } catch (e: Exception) {
            Logger.logException(e)
            initFallbackImageLoader(context)
        }
    }

    /**
     * Does nothing if Fresco was already initialized, so a partial Giphy setup is not replaced;
     * the OkHttp client is built before the pipeline that uses it.
     */
    private fun initFallbackImageLoader(context: Context) {
        runSafely {
            if (!Fresco.hasBeenInitialized()) {
                val okHttpClientBuilder = OkHttpClient.Builder()
                configureOkHttpClient(okHttpClientBuilder)
                val okHttpClient = okHttpClientBuilder.build()

                val imagePipelineConfigBuilder = OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient)
                configureImagePipeline(imagePipelineConfigBuilder, context)
                val imagePipelineConfig = imagePipelineConfigBuilder.build()

                Fresco.initialize(context, imagePipelineConfig)
            }
        }
    }

    companion object {
        var launchStatic: Boolean = false

        init {
            Application.isDebugMode()
        }

        private val trackingEnabled = false
    }

    /**
     * Before any fetch, applies the minimum fetch interval, loads the XML defaults and waits for
     * initialization, then sets remoteConfigReady. If the last fetch was throttled, intervals
     * below 2 h are raised to 2 h; for example, cacheExpMillis 600,000 becomes 7,200,000 ms, which
     * is 7200 seconds.
     */
    private suspend fun initFirebaseRemoteConfigWithDefaultValues(cacheExpMillis: Long) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val defaultInterval =
            if (firebaseRemoteConfig.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED &&
                cacheExpMillis < 2 * 60 * 60 * 1_000L
            ) {
                2 * 60 * 60 * 1_000L
            } else {
                cacheExpMillis
            }

        firebaseRemoteConfig
            .setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(defaultInterval / 1_000)
                    .build(),
            ).awaitTask()
        firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_settings).awaitTask()
        firebaseRemoteConfig.ensureInitialized().awaitTask()
        remoteConfigReady = true
    }
}
