/*
 * Runs the app's one-time startup work off the main thread and publishes its progress. launchMe
 * moves stateLiveData from IDLE to INITIALIZING and starts mediation without waiting for it. It
 * then runs SDK setup, database observers and the service chain (host config, Firebase, user) in
 * parallel, waits for those three, configures billing and posts DONE. The companion's readyFlag
 * turns true only inside initBilling, and other code reads it through initialized() or
 * initializedLiveData. ignoredUserIds and reportedItemIds are refilled by LiveData observers that
 * launch registers.
 */
package com.ixrito.app.launch

import android.app.Activity
import androidx.lifecycle.asFlow
import com.ixrito.app.base.BaseActivity
import kotlinx.coroutines.flow.first
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.firebase.ui.auth.AuthUI
import com.google.firebase.perf.FirebasePerformance
import com.ixrito.app.Application
import com.ixrito.app.Settings
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.applicationScope
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.PushChannel
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.FirebaseUtil
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.postIfChanged
import com.ixrito.app.util.ext.runSafely
import com.ixrito.common.referrer.ReferrerHandler
import com.ixrito.common.referrer.ReferrerManager
import com.ixrito.common.referrer.facebook.FacebookInstallReferrerHandler
import com.ixrito.core.data.db.state.StateDAO
import com.ixrito.core.data.db.user.IgnoreUserDAO
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.repository.config.ConfigRepository
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import timber.log.Timber

class AsyncInitializer(
    context: Application,
    stateDAO: StateDAO,
    ignoreUserDAO: IgnoreUserDAO,
    firebaseUtil: FirebaseUtil,
    userUtil: UserUtil,
    mediation: Mediation,
    analytics: Analytics,
    configRepository: ConfigRepository,
) {
    private val application = context
    val stateDao = stateDAO
    val ignoreUserDao = ignoreUserDAO
    private val firebaseUtil = firebaseUtil
    private val userUtil = userUtil
    private val mediation = mediation
    private val analytics = analytics
    private val configRepository = configRepository

    /**
     * Only IDLE lets launchMe start work, and nothing in this class sets the state back to IDLE,
     * so one instance runs startup at most once.
     */
    enum class STATE {
        IDLE,
        INITIALIZING,
        DONE
    }

    companion object{
        /**
         * Lives in the companion, so all instances share one flag. initBilling sets it with
         * postValue, which means observers get true later on the main thread, not at the moment of
         * the call.
         */
        var readyFlag = MutableLiveData(false)
            private set

        // The names BillingUtil, UserUtil and the view models read the flag under.
        fun initialized(): LiveData<Boolean> = readyFlag
        val initializedLiveData: LiveData<Boolean> get() = readyFlag
    }

    /**
     * launchMe reads this as a gate and getIsDone compares against it; only launchMe's coroutine
     * writes it, first INITIALIZING, then DONE.
     */
    val stateLiveData: MutableLiveData<STATE> = MutableLiveData(STATE.IDLE)
    /**
     * Each observer update clears the set and then adds the whole new list. The set therefore
     * mirrors the latest database contents instead of accumulating ids.
     */
    val ignoredUserIds: HashSet<Int> = hashSetOf()
    val reportedItemIds: HashSet<Int> = hashSetOf()

    /**
     * Two launchMe calls can both pass the first IDLE check before either coroutine posts
     * INITIALIZING. Locking this and checking the state again lets only one of them do the work.
     */
    private val mutex = Mutex()

    /**
     * False while IDLE or INITIALIZING; true only after launchMe's coroutine has posted DONE.
     */
    fun getIsDone(): Boolean {
        return stateLiveData.value == STATE.DONE
    }

    /**
     * Used when the stored server URL is already in sync, so startup goes on without waiting for
     * the network.
     */
    private fun loadHostConfigAsync(): Job {
        return applicationScope().launch(Dispatchers.IO) {
            loadHostConfig()
        }
    }

    /**
     * Receives the full current list from the ignore-user observer; clearing first drops users
     * that were removed from the database.
     */
    private fun updateIgnoredUserIds(userIds: List<Int>) {
        Timber.d("ignore userids updated: " + userIds.size)
        ignoredUserIds.clear()
        ignoredUserIds.addAll(userIds)
    }

    /**
     * Replaces the default locale's language with lang and keeps its country and variant, so
     * default en_US with lang "de" becomes de_US. It returns early when lang is null or empty or
     * already matches. With a context it also writes the new locale into that context's resource
     * configuration. Any exception is logged and swallowed.
     */
    fun updateLanguageSettings(context: Context? = null, lang: String? = Settings.localeList.value) {

        try {
            if (lang == null || lang.isEmpty()) {
                Timber.d("updateLanguageSettings No language will be set - we use default")
                return
            }
            val locale = Locale.getDefault()
            if (locale.language == lang){
                return
            }
            Timber.d("updateLanguageSettings: %s", lang)
            val newLocale = Locale(lang, locale.country, locale.variant)
            Locale.setDefault(newLocale)
            if (context != null) {
                val config = context.resources.configuration
                config.setLocale(newLocale)
                @Suppress("DEPRECATION")
                context.resources.updateConfiguration(config, context.resources.displayMetrics)
            }
        } catch (e : Exception){
            Timber.e(e)
        }

    }

    /**
     * Same clear-and-refill as updateIgnoredUserIds; this. is needed because the parameter shadows
     * the field.
     */
    private fun updateReportedItemIds(reportedItemIds: List<Int>) {
        Timber.d("reported itemids updated: " + reportedItemIds.size)
        this.reportedItemIds.clear()
        this.reportedItemIds.addAll(reportedItemIds)
    }

    private suspend fun initFirebase() {
        firebaseUtil.initFirebaseServices()
    }

    /**
     * Mediation starts only when UserUtil.shouldShowLoginPrompt() returns true; otherwise it logs
     * and returns.
     */
    private suspend fun initMediation(activity: Activity) {
        if (!UserUtil.shouldShowLoginPrompt()) {
            Timber.d("UMP mediation init disabled " + UserUtil.shouldShowLoginPrompt())
            return
        }
        mediation.initialize(activity)
    }

    /**
     * When the server URL is unsynced, this waits for the activity's MainInitializer to reach DONE
     * and then loads host config inline, so Firebase and the user are set up only after
     * loadHostConfig returns. If the activity is not a BaseActivity or has no main initializer,
     * the wait is skipped and host config loads at once.
     */
    private suspend fun initServices(activity: Activity) {
        if (Settings.isServerUrlUnsynced()) {
            // the host config's address is a Remote Config setting: a first start waits for Remote Config
            (activity as? BaseActivity)?.getMainInitializer()?.state?.asFlow()?.first { it == MainInitializer.STATE.DONE }
            loadHostConfig()   // runs in same coroutine and waits until finished
        } else {
            loadHostConfigAsync() // runs in background without waiting
        }

        // In the synced case, this can overlap the host config load that still runs in the
        // background.
        initFirebase()
        initUser()
    }

    /**
     * Registers the push channel, configures Facebook, hands the application context to Firebase
     * Auth UI, stores the version code, applies the saved language and creates a ReferrerManager.
     * Each of these steps sits in its own runSafely call.
     */
    private suspend fun initSmallStuff() {

        // push notifications channel
        runSafely {
            PushChannel.init(application)
        }

        // Facebook
        runSafely {
            FacebookSdk.setIsDebugEnabled(false)
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            // In debug mode, codeless debug logging is turned on before fullyInitialize and the
            // extra logging behaviours are added after it.
            if (Application.isDebugMode()) {
                FacebookSdk.setCodelessDebugLogEnabled(true)
            }
            FacebookSdk.fullyInitialize()

            if (Application.isDebugMode()) {
                Timber.d("FacebookSdk.ID: " + FacebookSdk.getApplicationId())
                FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.CACHE)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_INFO)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_RAW_RESPONSES)
                FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS)
            }
        }

        // Firebase Auth UI
        runSafely {
            AuthUI.setApplicationContext(application)
        }

        runSafely {
            Settings.setVersionCode(668)
            // Passing the application changes both the JVM default locale and the application's
            // resource configuration.
            updateLanguageSettings(application)
        }

        runSafely {
            ReferrerManager(application, Settings, arrayOf<ReferrerHandler>(FacebookInstallReferrerHandler(application, analytics)))
        }
    }

    private suspend fun initUser() {
        userUtil.initUser()
    }

    /**
     * Returns as soon as the Main coroutine is launched, so launchMe's awaited job does not wait
     * for the observers to be registered or to deliver data. Reported content ids keep only the
     * integer after "item_": "item_42" gives 42, and an id without that prefix becomes "" and is
     * dropped by mapNotNull. Both observers use observeForever and are not removed here.
     */
    private suspend fun loadDatabaseEssentials() {

        // observeForever has to be called on the main thread
        applicationScope().launch(Dispatchers.Main){
            // MUTEDITEMS
            ignoreUserDao.getIgnoredUsersLive()
                .map { ignoreList ->
                    ignoreList.map { it.userId }
                }
                .observeForever { updateIgnoredUserIds(it) }



            // REPORTED ITEMS
            stateDao.observeAllReports()
                .map { reportedList ->
                    reportedList.mapNotNull { it.contentId.substringAfter("item_", "").toIntOrNull() }
                }
                .observeForever { updateReportedItemIds(it) }
        }
    }

    /**
     * Fetches the host config and saves its url as the server URL. A success response yields the
     * body, and an empty response yields null. Every failure path logs a host_config or server
     * analytics event, and the catch at the end keeps exceptions from reaching callers.
     */
    private suspend fun loadHostConfig() {

        try {
            val result = when (val response = configRepository.loadConfig()) {
                is ApiSuccessResponse -> {
                    response.body
                }

                is ApiErrorResponse -> {

                    val errorResponse = response.toErrorResponse()
                    val errorCodePair: Pair<String, Any?>
                    val errorMessagePair: Pair<String, Any?>

                    // A parsed server error gives the enum name and the server's message.
                    // Otherwise the HTTP code is used, along with the code and raw error text
                    // joined by a space.
                    if (errorResponse != null) {
                        errorCodePair = Pair("errorCode", errorResponse.asEnum().name)

                        //use friendly message from server
                        errorMessagePair = Pair("errorMessage",
                            errorResponse.message
                        )
                    } else {
                        errorCodePair = Pair("errorCode", response.code)
                        errorMessagePair = Pair("errorMessage",
                        "${response.code} ${response.errorMessage}"
                        )
                    }

                    Timber.w("server error: host config: (${response.code}) ${errorCodePair.second}")
                    analytics?.run {
                        logEvent("server", "from" to "host config", "type" to response.code, errorCodePair, errorMessagePair)
                    }
                    null
                }
                is ApiEmptyResponse -> {
                    null
                }
            }
            Timber.d("host_config response: $result")

            // A null result, a null config and a null url each log their own host_config error
            // event; only a non-null url is saved.
            result?.config?.let { config ->

                config.url?.let { url ->
                        Settings.saveServerUrl(url)
                        Timber.d("SERVER CONFIG URL SET TO: %s", url)
                        analytics.logEvent("host_config", "url" to Settings.serverHost.value)

                } ?: run {
                    Timber.w("error: amazon config url is null")
                    analytics.logEvent("host_config", "error" to "config url is null")
                }
            } ?: run {
                Timber.w("error: host config is null")
                analytics.logEvent("host_config", "error" to "config is null")
            }
        } catch (e: Exception) {
            Timber.e(e)
            Timber.w("error: amazon config exception")
            analytics.logEvent("host_config", "error" to e.message)
        }
    }

    /**
     * Switches to the main thread and configures RevenueCat with the key from RemoteConfigManager.
     * It passes the stored secret as the push token and collects device identifiers. readyFlag is
     * posted true only after all of these steps, and the block returns the configured Purchases
     * instance.
     */
    suspend fun initBilling() : Purchases?{
        return withContext(Dispatchers.Main) {
            runSafely {
                // Disable debug logs before calling `configure`.
                Purchases.debugLogsEnabled = false

                // Initialize the SDK
                 val purchases = Purchases.configure(
                        PurchasesConfiguration.Builder(
                            application,
                            RemoteConfigManager.revenueCatKey
                        ).build()
                    )

                // set the push token
                purchases.setPushToken(UserUtil.getStoredSecret())

                // collect related identifiers at initialization
                purchases.collectDeviceIdentifiers()
                readyFlag.postValue(true)
                purchases
            } as Purchases?
        }
    }

    /**
     * Returns false when the state is not IDLE, and true once it has launched the coroutine. True
     * does not promise that this call does the work, because the coroutine checks the state again
     * under the mutex and exits if another launch got there first.
     */
    fun launchMe(activity: Activity): Boolean {

        if (stateLiveData.value != STATE.IDLE) {
            return false
        }

        applicationScope().launch(Dispatchers.Default) {

            mutex.lock()
            if (stateLiveData.value != STATE.IDLE) {
                mutex.unlock()
                return@launch
            }

            stateLiveData.postIfChanged(STATE.INITIALIZING)

            val trace = FirebasePerformance.getInstance().newTrace("launch_async")
            trace.start()

            try {
                // not awaited
                applicationScope().async {
                    var timerTime = System.currentTimeMillis()
                    initMediation(activity)
                    timerTime = System.currentTimeMillis() - timerTime
                    Timber.d("[displayed] launch <initNewMediation> done in total $timerTime ms (${Thread.currentThread().name})")
                }



                // Start time for the combined run of the three awaited jobs.
                val time = System.currentTimeMillis()

                val smallStuffJob = applicationScope().async {
                    var timerTime = System.currentTimeMillis()
                    initSmallStuff()
                    timerTime = System.currentTimeMillis() - timerTime
                    Timber.d("[displayed] launch <initSmallStuff> done in total $timerTime ms (${Thread.currentThread().name})")
                }

                val databaseEssentialsJob = applicationScope().async {
                    var timerTime = System.currentTimeMillis()
                    loadDatabaseEssentials()
                    timerTime = System.currentTimeMillis() - timerTime
                    Timber.d("[displayed] launch <loadDatabaseEssentials> done in total $timerTime ms (${Thread.currentThread().name})")
                }

                val servicesJob = applicationScope().async {
                    var timerTime = System.currentTimeMillis()
                    initServices(activity)
                    timerTime = System.currentTimeMillis() - timerTime
                    Timber.d("[displayed] launch <initServices> done in total $timerTime ms (${Thread.currentThread().name})")
                }

                // wait until all are finished
                awaitAll(smallStuffJob, databaseEssentialsJob, servicesJob)

                // The three jobs run in parallel, so this is roughly the time of the slowest one,
                // not their sum.
                var timerTime = System.currentTimeMillis() - time
                Timber.d("[displayed] launch <async> done in total $timerTime ms (${Thread.currentThread().name})")

            } catch (e: Exception) {
                // awaitAll throws on the first failed job, and the failure is only logged here;
                // billing and DONE still follow.
                Timber.e(e)
            }

            var timerTime = System.currentTimeMillis()
            // Billing runs after the awaited jobs have finished or failed, outside the try above.
            initBilling()
            timerTime = System.currentTimeMillis() - timerTime
            Timber.d("[displayed] launch <initBilling> done in total $timerTime ms (${Thread.currentThread().name})")




            trace.stop()

            // DONE is posted before the lock is released, so a coroutine waiting on the mutex
            // finds a non-IDLE state and exits.
            stateLiveData.postIfChanged(STATE.DONE)
            mutex.unlock()

        }
        return true
    }
}
