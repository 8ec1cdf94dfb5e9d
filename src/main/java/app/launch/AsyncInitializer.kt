/*
 * Runs the app's start-up work once per instance. launchMe moves state from IDLE to INITIALIZING,
 * then runs three jobs in parallel on appScope and waits for all of them: SDK setup, database
 * observers, and server config plus user init. Mediation is started alongside them but is not
 * awaited. Billing is configured afterwards, and only then is DONE posted. A Mutex and a second
 * state check stop two overlapping launches, and billing completion is announced through the
 * companion's initializedLiveData.
 */
package app.launch

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.adjust.sdk.Adjust
import com.firebase.ui.auth.AuthUI
import com.google.firebase.perf.FirebasePerformance
import com.ixrito.app.Application
import com.ixrito.app.net.data.results.ConfigResult
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.ConfigService
import com.ixrito.app.net.service.PushChannel
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.core.data.db.user.IgnoreUserDAO
import state.StateDBManager
import app.settings.RemoteConfigPrefs
import app.settings.appScope
import app.user.AdjustTracker
import app.user.ToastManager
import app.user.UserUtil
import app.util.postIfChanged
import app.util.runSafely
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import com.facebook.FacebookSdk
import java.util.Locale

/**
 * Run all asynchron tasks
 */
class AsyncInitializer(
    private val context: Application,
    val stateDBManger: StateDBManager,
    val ignoreUserDAO: IgnoreUserDAO,
    private val userUtil: UserUtil,
    private val amazonService: ConfigService,
    private val mediation: Mediation,
    private val analytics: Analytics
) {
    /**
     * State only moves forward in this class: IDLE, then INITIALIZING, then DONE. Nothing here
     * sets it back to IDLE, so launchMe does its work at most once.
     */
    enum class LaunchState {
        IDLE,
        INITIALIZING,
        DONE
    }

    /**
     * Written through postIfChanged from background coroutines, and read through value by isDone
     * and launchMe.
     */
    val state = MutableLiveData(LaunchState.IDLE)

    /**
     * Mirrors the user ids of the ignored-user table. It is replaced as a whole on every emission
     * of the observer that loadDatabaseEssentials registers.
     */
    val ignoredUserIds = HashSet<Int>()

    /**
     * Mirrors the itemId of every stored report, refreshed the same way as ignoredUserIds.
     */
    val reportedItemIds = HashSet<String>()

    fun isDone(): Boolean {
        return state.value == LaunchState.DONE
    }

    /**
     * Held for the whole launch body, so the IDLE check and the move to INITIALIZING happen as one
     * step relative to any other launch.
     */
    private val mutex = Mutex()

    /**
     * cached ids of ignored users
     */
    private fun setIgnoredUserIds(ids: List<Int>) {
        Timber.d("ignore userids updated: ${ids.size}")
        // Clearing before adding makes the set equal the latest list. Duplicate ids collapse into
        // one, and an empty list empties the set.
        ignoredUserIds.clear()
        ignoredUserIds.addAll(ids)
    }

    private fun setReportedItemIds(ids: List<String>) {
        Timber.d("reported itemids updated: ${ids.size}")
        reportedItemIds.clear()
        reportedItemIds.addAll(ids)
    }

    private suspend fun initMediation(activity: Activity) {
        // Mediation is initialized only when shouldShowLoginPrompt returns true; otherwise the
        // method returns at once.
        if (!UserUtil.shouldShowLoginPrompt()) {
            Timber.d("UserMessagingPlatform mediation init disabled ${UserUtil.shouldShowLoginPrompt()}")
            return
        }
        mediation.initialize(activity)
    }

    private suspend fun initServices() {
        // On the very first sync the host config is loaded inline, so the user init below runs
        // only after the server URL is stored. On later launches it is fetched in the background
        // without waiting.
        if (RemoteConfigPrefs.isServerUrlNeverSynced()) {
            loadHostConfig()
        } else {
            loadHostConfigAsync()
        }
        // There are three paths. With a server id, Firebase init starts in the background.
        // Otherwise the stored server user id is parsed: for example "42" becomes 42, is copied
        // into userIdPref, and init starts in the background. Text such as "" or "abc" gives null,
        // and refreshUser is then awaited inline.
        if (UserUtil.hasServerId()) {
            initFirebaseAsync()
        } else {
            // fall back to the stored server user id
            RemoteConfigPrefs.serverUserIdPref.value.toIntOrNull()?.let {
                RemoteConfigPrefs.userIdPref.set(it)
                initFirebaseAsync()
            } ?: run {
                refreshUser()
            }
        }
    }

    private suspend fun initSdkCallbacks() {
        // Each step has its own runSafely block rather than sharing one, so the steps are handled
        // independently of each other.
        runSafely {
            ToastManager.init(context)
        }
        runSafely {
            PushChannel.init(context)
        }
        runSafely {
            // Automatic Facebook init is switched off, and the SDK is then fully initialized here
            // instead.
            FacebookSdk.setAutoInitEnabled(false)
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.fullyInitialize()
        }
        runSafely {
            AuthUI.setApplicationContext(context)
        }
        runSafely {
            RemoteConfigPrefs.versionCode.set(602)
            updateLanguageSettings(context)
        }
    }

    /**
     * The default iso is read from localeList at call time. A null or empty value leaves the
     * locale untouched.
     */
    fun updateLanguageSettings(context: Context? = null, iso: String? = RemoteConfigPrefs.localeList.value) {
        try {
            if (iso != null && iso.isNotEmpty()) {
                val defaultLocale = Locale.getDefault()
                // Only the language code is compared. If the default is de_DE and iso is "de",
                // nothing changes. If iso is "fr", the new locale becomes Locale("fr", "DE",
                // variant).
                if (defaultLocale.language == iso) {
                    return
                }
                Timber.d("updateLanguageSettings: %s", iso)
                val locale = Locale(iso, defaultLocale.country, defaultLocale.variant)
                Locale.setDefault(locale)
                // Without a context only the JVM default locale changes; the resources
                // configuration is left as it is.
                context?.let {
                    val config = context.resources.configuration
                    config.setLocale(locale)
                    @Suppress("DEPRECATION")
                    context.resources.updateConfiguration(config, context.resources.displayMetrics)
                }
            } else {
                Timber.d("updateLanguageSettings No language will be set - we use default")
            }
        } catch (e: Exception) {
            // Any failure is logged and swallowed, so callers never see an exception from this
            // method.
            Timber.e(e)
        }
    }

    /**
     * Returns false when a launch has already begun. True only means a coroutine was scheduled; it
     * can still exit early if another launch took the mutex first.
     */
    fun launchMe(activity: Activity): Boolean {
        if (state.value != LaunchState.IDLE) {
            return false
        }
        appScope.launch(Dispatchers.Default) {
            mutex.lock()
            // Checked again under the lock, because two callers can both pass the first check
            // before either one posts INITIALIZING.
            if (state.value != LaunchState.IDLE) {
                mutex.unlock()
                return@launch
            }
            state.postIfChanged(LaunchState.INITIALIZING)

            // The trace spans the whole launch, billing included.
            val myTrace = FirebasePerformance.getInstance().newTrace("launch_async")
            myTrace.start()

            try {
                // mediation is started without being awaited
                appScope.async {
                    val mediationStart = System.currentTimeMillis()
                    initMediation(activity)
                    val duration = System.currentTimeMillis() - mediationStart
                    Timber.d("[displayed] launch <initNewMediation> done in total $duration ms (${Thread.currentThread().name})")
                }
                val asyncStart = System.currentTimeMillis()
                // If any of the three jobs throws, awaitAll rethrows and the catch logs it.
                // Billing and DONE still follow.
                awaitAll(
                    appScope.async {
                        val start = System.currentTimeMillis()
                        initSdkCallbacks()
                        val duration = System.currentTimeMillis() - start
                        Timber.d("[displayed] launch <initSmallStuff> done in total $duration ms (${Thread.currentThread().name})")
                    },
                    appScope.async {
                        val start = System.currentTimeMillis()
                        loadDatabaseEssentials()
                        val duration = System.currentTimeMillis() - start
                        Timber.d("[displayed] launch <loadDatabaseEssentials> done in total $duration ms (${Thread.currentThread().name})")
                    },
                    appScope.async {
                        val start = System.currentTimeMillis()
                        // initServices can return while its background host-config and Firebase
                        // jobs are still running.
                        initServices()
                        val duration = System.currentTimeMillis() - start
                        Timber.d("[displayed] launch <initServices> done in total $duration ms (${Thread.currentThread().name})")
                    }
                )
                val asyncDuration = System.currentTimeMillis() - asyncStart
                Timber.d("[displayed] launch <async> done in total $asyncDuration ms (${Thread.currentThread().name})")
            } catch (e: Exception) {
                Timber.e(e)
            }
            // Runs after the try/catch, so billing is configured even when the parallel jobs
            // failed.
            val billingStart = System.currentTimeMillis()
            initBilling()
            val billingDuration = System.currentTimeMillis() - billingStart
            Timber.d("[displayed] launch <initBilling> done in total $billingDuration ms (${Thread.currentThread().name})")
            myTrace.stop()
            // DONE is posted before the mutex is released.
            state.postIfChanged(LaunchState.DONE)
            mutex.unlock()
        }
        return true
    }

    /**
     * Observes the ignored users and reported items stored in the database.
     */
    private suspend fun loadDatabaseEssentials() {
        // observeForever has to be called on the main thread, hence Dispatchers.Main. This
        // function returns as soon as that coroutine is launched, not after the first data
        // arrives.
        appScope.launch(Dispatchers.Main) {
            ignoreUserDAO.getIgnoredUsersLive().map { list ->
                list.map { item ->
                    item.userId
                }
            }.observeForever { list -> setIgnoredUserIds(list) }

            stateDBManger.getLiveReports().map { items ->
                items.map { item ->
                    item.itemId
                }
            }.observeForever { list -> setReportedItemIds(list) }
        }
    }

    /**
     * Load the server host configuration
     */
    private suspend fun loadHostConfig() {
        var configResult: ConfigResult? = null
        var configUrl: String? = null
        try {
            val loadHostResponse = amazonService.getConfig()

            // Turns the response into a ConfigResult, or into null for error and empty responses.
            val args = when (loadHostResponse) {
                is ApiSuccessResponse -> loadHostResponse.body
                is ApiErrorResponse -> {
                    val errorResponse = loadHostResponse.toErrorResponse()

                    // The pair holds the parsed error's enum name under "errorCode". If the body
                    // cannot be parsed, it falls back to the raw errorMessage under the key
                    // "errorMessage".
                    val errorCode = errorResponse?.let {
                        "errorCode" to errorResponse.asEnum().name
                    } ?: "errorMessage" to loadHostResponse.errorMessage
                    val errorMessage = errorResponse?.let {
                        "errorMessage" to errorResponse.message
                    } ?: "errorMessage" to "${loadHostResponse.code} ${loadHostResponse.errorMessage}"
                    Timber.e("server error: host config: (${loadHostResponse.code}) ${errorCode.second}")

                    analytics?.logEventWithPairs(
                        "server",
                        "from" to "host config",
                        "type" to loadHostResponse.code,
                        errorCode,
                        errorMessage
                    )
                    null
                }
                is ApiEmptyResponse -> {
                    null
                }
            }

            // A null from an error response also reaches the config == null branch. A failed
            // request is therefore logged twice: as a "server" event and as a host_config error.
            configResult = args
            Timber.d("host_config response: $configResult")
            val config = configResult?.config
            if (config == null) {
                Timber.e("error: host config is null")
                analytics.logEventWithPairs("host_config", "error" to "config is null")
            } else {
                configUrl = config.url
                if (configUrl == null) {
                    Timber.e("error: amazon config url is null")
                    analytics.logEventWithPairs("host_config", "error" to "config url is null")
                } else {
                    // persist url here
                    RemoteConfigPrefs.setServerHost(configUrl)
                    Timber.d("SERVER CONFIG URL SET TO: %s", configUrl)
                    analytics.logEventWithPairs("host_config", "url" to RemoteConfigPrefs.serverHost.value)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            Timber.e("error: amazon config exception")
            // Exceptions from the request or from parsing are logged and not rethrown, so
            // initServices goes on.
            analytics.logEventWithPairs("host_config", "error" to e.message)
        }
    }

    /**
     * Just trigger loading asynchron
     */
    private fun loadHostConfigAsync(): Job {
        // The returned Job is ignored by initServices, which therefore does not wait for it.
        return appScope.launch(Dispatchers.IO) {
            loadHostConfig()
        }
    }

    private suspend fun refreshUser() {
        userUtil.initFirebase()
    }

    private fun initFirebaseAsync() {
        appScope.launch(Dispatchers.Default) {
            val start = System.currentTimeMillis()
            refreshUser()
            val duration = System.currentTimeMillis() - start
            Timber.d("launched initFirebase in $duration ms (${Thread.currentThread().name})")
        }
    }

    /**
     * Purchases is configured on the main thread.
     */
    suspend fun initBilling() = withContext(Dispatchers.Main) {
        runSafely {
            Purchases.debugLogsEnabled = false
            val configuration =
                PurchasesConfiguration.Builder(context, RemoteConfigPrefs.getRevenueCatKey())
                    .build()

            // The key comes from RemoteConfigPrefs, and UserUtil.userId is passed to setPushToken.
            val purchases = Purchases.configure(configuration)
            purchases.allowSharingPlayStoreAccount = true
            purchases.setPushToken(UserUtil.userId)
            purchases.collectDeviceIdentifiers()
            // Listeners are told that billing is initialized before the Adjust data is attached.
            initializedLiveData.postValue(true)
            // The Adjust ID is forwarded only once Adjust has one.
            if (Adjust.getAdid() != null) {
                Purchases.sharedInstance.collectDeviceIdentifiers()
                Purchases.sharedInstance.setAdjustID(Adjust.getAdid())
            }
            // Pending attributes are used once: they are sent and then cleared, so a later call
            // does not send them again.
            val map = AdjustTracker.attributes?.apply {
                Purchases.sharedInstance.setAttributes(this)
                AdjustTracker.attributes = null
            }
            map
        }
    }

    companion object {
        /**
         * A companion value that starts as false, so it can be observed before an AsyncInitializer
         * exists.
         */
        val initializedLiveData = MutableLiveData<Boolean>(false)

        fun initialized(): LiveData<Boolean> = initializedLiveData
    }

}
