/*
 * Keeps the app's account state in step with Firebase Auth. It signs the device in anonymously
 * when no account exists, creates or updates the matching server user through
 * UserPrivateRepository, and moves the billing user id to the Firebase uid. initUser registers the
 * auth state listener. Each later auth change either starts a new anonymous sign-in, or refreshes
 * the token and finishes a pending sign-in that login() stored as a LoginEvent. The companion
 * holds process-wide state: the cached FUser, the pending name and id, and LiveData views of login
 * and pro state derived from FUser.fUser and Settings.
 */
package com.ixrito.app.util

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.AuthUI.IdpConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.ixrito.app.Application
import com.ixrito.app.applicationScope
import com.ixrito.app.Settings
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.R
import app.singleton.LoginEvent
import app.util.isInternalBuild
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.util.ext.isDeviceEligible
import com.ixrito.app.net.auth.AuthTokenKeeper
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.util.ext.awaitTask
import com.ixrito.app.util.ext.epochMillisToLocalDate
import com.ixrito.app.util.ext.isFirebaseDeviceEligible
import com.ixrito.app.util.ext.nullIfEmpty
import com.ixrito.app.util.ext.runSafely
import com.ixrito.app.util.ext.toJson2
import com.ixrito.core.data.db.user.model.FUser
import com.ixrito.core.data.db.user.model.toFUser
import com.ixrito.core.data.network.user.model.UserCreateRequest
import com.ixrito.core.data.network.user.model.UserUpdateRequest
import com.ixrito.core.data.repository.user.UserPrivateRepository
import com.cyrolia.pref.asLiveData
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.syncPurchasesWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import kotlin.math.abs

/**
 * Instance methods drive sign-in, sign-out and server sync, while the companion's getters read
 * Settings and the cached user without needing an instance.
 */
class UserUtil(
    private val applicationScope: CoroutineScope,
    private val userPrivateRepository: UserPrivateRepository,
    private val analytics: Analytics,
    private val authTokenKeeper: AuthTokenKeeper
) {

    /**
     * Receives the error message when syncing purchases fails after the billing user id changes;
     * it is set with postValue, so it can be written from a non-main thread.
     */
    private val billingErrorLiveData = MutableLiveData<String>()

    /**
     * Set by login() and sent as the "from" value of later login, abort and cancel events; nothing
     * clears it, so it keeps the last source.
     */
    var loginSource: Analytics.LoginSource? = null

    /**
     * onResult is called only when the anonymous sign-in throws; the method still carries on and
     * just logs the failure. When a user exists and no server id is stored, a server user is
     * created and triggerUserUpdate then caches the user and moves billing to its uid. Example:
     * after signOut the server id is -1, so the next anonymous sign-in creates a fresh server
     * user.
     */
    suspend fun createAnonymousUser(onResult: (Exception) -> Unit) {
        val auth = FirebaseAuth.getInstance()

        // only one anonymous sign-in runs at a time
        anonymousMutex.withLock {
            // Read inside the lock, so a caller that waited on the mutex sees the user the first
            // caller signed in and does not sign in again.
            var fbUser = auth.currentUser

            if (fbUser == null && isFirebaseDeviceEligible()) {
                try {
                    val signInResult = auth.signInAnonymously().awaitTask()
                    fbUser = signInResult?.user
                } catch (e: Exception) {
                    onResult(e)
                }
            }

            // createUser runs before triggerUserUpdate, so the server user exists before the
            // cached user is replaced and saved.
            if (fbUser != null && !hasServerId()) {
                createUser()
                triggerUserUpdate(fbUser)
            }

            if (fbUser == null) {
                Timber.e("Auth state login anonymously failed!")
            } else {
                Timber.d("Auth state login anonymously")
            }
        }
    }

    private suspend fun createUser() {

        val userRequest = UserCreateRequest(
            hl = Settings.getLanguage2(Application.context)
        )
        userPrivateRepository.createUser(userRequest)
    }

    /**
     * The update request runs as triggerUserUpdate's init step, after the new FUser is cached but
     * before it is saved. If the request throws, the cache is already updated but the preferences
     * are not.
     */
    suspend fun updateUser() {

        triggerUserUpdate(getFirebaseUser()) {
            val userRequest = UserUpdateRequest(
                hl = Settings.getLanguage2(Application.context)
            )
            userPrivateRepository.updateUser(userRequest)
        }
    }

    /**
     * Only a non-anonymous Firebase user counts as signed in; an anonymous or missing user is
     * logged as login_failed. The first provider entry supplies the sign-up method and name for
     * analytics, and both are null when the provider list is empty.
     */
    suspend fun userSignInSuccess(context: Context) {

        val firebaseUser = FirebaseAuth.getInstance().currentUser

        if (firebaseUser != null && !firebaseUser.isAnonymous) {

            analytics.setUserProperty(
                FirebaseAnalytics.Param.SIGN_UP_METHOD,
                firebaseUser.providerData.firstOrNull()?.providerId
            )

            analytics.logEvent(
                FirebaseAnalytics.Event.LOGIN,
                FirebaseAnalytics.Param.SIGN_UP_METHOD to firebaseUser.providerData.firstOrNull()?.providerId,
                "from" to loginSource?.toJson2(),
                "name" to firebaseUser.providerData.firstOrNull()?.displayName
            )

            if (firebaseUser.isEmailVerified.not()){
                // Launched as its own coroutine, so the verification mail does not hold up
                // updateUser below.
                applicationScope.launch {
                    val emailTask = sendEmailVerification(context)
                    emailTask?.awaitTask()
                    Timber.d("user logged in, send email verification link: ${emailTask?.isSuccessful} ")
                }
            }

            Timber.d("userSignInSuccess")

            updateUser()
            return
        }

        onLoginFailed()
    }

    private fun onLoginFailed() {
        Timber.d("user login failed")
        analytics.trackEvent("login_failed")
    }

    /** The sign-in that login() started; the auth listener finishes it once Firebase reports the account. */
    private var loginEvent: LoginEvent? = null

    /**
     * Starts the Firebase UI sign-in from the event's screen. Returns false when the device is
     * offline: then nothing is stored and no UI is launched.
     */
    fun login(loginEvent: LoginEvent): Boolean {
        // Recorded even when the device turns out to be offline, so the abort event and later
        // events carry this source.
        loginSource = loginEvent.source
        val activity = loginEvent.activity
        if (!activity.isDeviceEligible()) {
            analytics.logEvent("login_abort_no_internet", "from" to loginEvent.source.toJson2())
            return false
        }
        analytics.logEvent("login_start", "from" to loginEvent.source.toJson2())
        val intent = AuthUI.getInstance().createSignInIntentBuilder()
            .setTheme(R.style.AppTheme_Login)
            .setLogo(R.mipmap.ic_launcher_round)
            .setAvailableProviders(getSignInConfigs(activity))
            .setTosAndPrivacyPolicyUrls(RemoteConfigManager.terms, RemoteConfigManager.privacy)
            .build()
        // Stored just before launching, so the auth change that follows the sign-in finishes it.
        this.loginEvent = loginEvent
        activity.signInLauncher.launch(intent)
        return true
    }

    // A signed-in (not anonymous) account runs the event's onSuccess, anything else its onFailure.
    private suspend fun finishLogin(event: LoginEvent) {
        // Cleared before anything suspends, so a later auth change no longer finds this event and
        // does not finish it again.
        loginEvent = null
        // Read before userSignInSuccess, so the choice of callback depends on the account state at
        // this point.
        val signedIn = getFirebaseUser()?.isAnonymous == false
        userSignInSuccess(event.activity)
        withContext(Dispatchers.Main) {
            if (signedIn) event.onSuccess() else event.onFailure()
        }
    }

    fun onLoginCancelled() {
        // Dropping the event means a later auth change will not run its callbacks.
        loginEvent = null
        onLoginAborted()
    }

    /**
     * Signs the account out. An admin or moderator level and the server id are dropped first and
     * put back when the sign-out fails; the auth listener then signs in anonymously again.
     */
    fun signOut(activity: Activity): Job = applicationScope.launch {
        // Kept so that the failure branch can restore it.
        val userLevel = Settings.userLevel
        if (userLevel == Level.ADMIN || userLevel == Level.MOD) {
            Settings.setUserLevel(Level.NORMAL)
        }
        // Kept so that the server id can be written back if the sign-out fails.
        val oldServerId = getServerId()
        // The -1 makes hasServerId false, so the anonymous sign-in triggered by the auth change
        // creates a new server user.
        Settings.userId.setAsync(-1)

        val task = AuthUI.getInstance().signOut(activity)
        task.awaitTask()
        if (task.isSuccessful) {
            Settings.userBannedUntil.setAsync(0L)
            Settings.setUploadLevel(UploadLevel.NOT_TRUSTED)
            Settings.proUserAvatar.set("")
            Timber.d("Firebase Logout and resign in as anonymous finished")
        } else {
            Timber.w("Firebase logout error")
            // The sign-out failed, so the account stays, and its server id and original level are
            // put back.
            Settings.userId.setAsync(oldServerId)
            Settings.setUserLevel(userLevel)
        }
    }

    /** onDone runs on the main thread once the sign-out has completed. */
    fun logout(activity: Activity, onDone: (() -> Unit)? = null): Job = applicationScope.launch {
        // join waits for the whole sign-out job, including its Settings writes, before onDone
        // runs.
        signOut(activity).join()
        withContext(Dispatchers.Main) { onDone?.invoke() }
    }

    /** Refreshes the auth token once the home screen is up; the auth listener keeps it fresh afterwards. */
    fun start() = refreshAuthToken()

    /** Sends the user to the server when an update is pending, and always with force. */
    fun updateUser(force: Boolean): Job? {
        // Example: with force=false and serverUpdateLiveData null or false, it returns null and
        // sends nothing; with force=true it always launches.
        if (!force && Settings.serverUpdateLiveData.value != true) return null
        return applicationScope.launch { updateUser() }
    }

    fun onLoginAborted() {
        analytics.logEvent(
            "login_aborted",
            "from" to loginSource?.toJson2()
        )
        Timber.d("user login aborted")
    }

    /**
     * Returns the mutable instance itself, so callers can also set its value.
     */
    fun getBillingErrorLiveData(): MutableLiveData<String> {
        return billingErrorLiveData
    }


    /**
     * Runs the startup check before it registers the listener. With no Firebase user it signs in
     * anonymously; a cached user with an incomplete profile is reloaded when the device is
     * eligible. Firebase calls an AuthStateListener right after registration as well as on each
     * sign-in and sign-out, so launchAuthStateListener also runs once here.
     */
    suspend fun initUser() {
        val auth = FirebaseAuth.getInstance()

        val firebaseUser = getFirebaseUser()

        when {
            firebaseUser == null -> createAnonymousUser {
                Timber.e("Creating anonymous User failed in UserUtil -> ${it}")
            }

            getCurrentUser() != null && isPending() && isFirebaseDeviceEligible() -> {
                getFirebaseUser()?.reload()?.awaitTask()
            }
        }

        auth.addAuthStateListener { firebaseAuth ->
            launchAuthStateListener(firebaseAuth)
        }

        Timber.d("OkHttpClient: --> INIT USER DONE")
    }

    /**
     * The firebaseAuth argument is not read; the state comes from getFirebaseUser(). Each call
     * launches its own coroutine and returns without waiting, while anonymousMutex keeps the
     * anonymous sign-ins among them one at a time.
     */
    private fun launchAuthStateListener(
        firebaseAuth: FirebaseAuth,
    ): Job {
        return applicationScope.launch {
            if (getFirebaseUser() == null) {
                createAnonymousUser {
                    Timber.e("Creating anonymous User failed in UserUtil -> ${it}")
                }
            } else {
                refreshAuthToken()
                loginEvent?.let { finishLogin(it) }
            }
        }
    }

    fun refreshAuthToken() {
        authTokenKeeper.checkAuthToken()
    }

    /**
     * runSafely wraps the billing calls. Nothing happens without a uid, before AsyncInitializer
     * reports initialization, or when the billing user id already equals the uid. Otherwise the
     * billing SDK logs in with the uid and, on success, syncs purchases, posting any sync error to
     * billingErrorLiveData.
     */
    private fun changeBillingUserId(firebaseUser: FirebaseUser?) {
        runSafely {
            if (firebaseUser?.uid != null && AsyncInitializer.initializedLiveData.value == true) {
                Purchases.sharedInstance.apply {
                    if (appUserID != firebaseUser.uid) {
                        logInWith(
                            firebaseUser.uid,
                            onError = {
                                Timber.d("Purchases -> userId updated failed ${firebaseUser.uid} - ${it.message}")
                            },
                            onSuccess = { customerInfo, _ ->
                                Timber.d("LOGIN -> Purchases -> userId updated to ${firebaseUser.uid} - ${customerInfo.originalAppUserId}")
                                syncPurchasesWith(
                                    onError = { error ->
                                        billingErrorLiveData.postValue(error.message)
                                        Timber.e("changeBillingUserId: Error restoring purchase. Code ${error.code} Message ${error.message}")
                                    },
                                    onSuccess = { customerInfoeNew -> }
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * hasChangedUser is true when nothing was cached yet or isDifferentFrom reports a difference.
     * The new user is cached before init runs, and only a changed user is saved to preferences
     * afterwards. Example: the first call after start finds no cached user and saves; a repeat
     * call with the same account skips the save.
     */
    private suspend fun triggerUserUpdate(firebaseUser: FirebaseUser?, init: suspend () -> Unit = {}) {

        val storedUser = firebaseUser?.toFUser()
        val hasChangedUser = getCurrentUser()?.isDifferentFrom(storedUser) ?: true

        Timber.d("[${hasChangedUser}] Auth state serverId: ${getServerId()} user: ${getCurrentUser()}")

        setCurrentUser(storedUser)
        init()

        if (hasChangedUser) {
            getCurrentUser()?.saveToPreferences()
        }

        // Passes isUnverifiedEmailUser() of the cached user, or false when none is cached.
        logLoginState((getCurrentUser()?.isUnverifiedEmailUser()?: false))

        changeBillingUserId(firebaseUser)
    }

    /**
     * The flag is stored as a string user property under the LOGIN event name, so it reads "true"
     * or "false".
     */
    private fun logLoginState(isLogInComplete: Boolean) {
        analytics.setUserProperty(FirebaseAnalytics.Event.LOGIN, isLogInComplete.toString())
    }

    companion object {

        /**
         * Read once, when the companion is first used, through the default FirebaseApp's context;
         * it falls back to an empty string when the provider returns null.
         */
        private var androidId: String = AndroidIdProvider.getAndroidId(FirebaseApp.getInstance().applicationContext.contentResolver) ?: ""

        fun getAndroidId(): String {
            return androidId
        }

        /**
         * Held in memory only and not persisted; they are set and read through the accessors
         * below.
         */
        private var pendingUserName: String? = null
        private var pendingUserId: String? = null

        /**
         * Shared by every instance. It is written by the FUser.fUser observer in init, by
         * triggerUserUpdate and by refreshUser, and whichever writes last wins.
         */
        private var currentUser: FUser? = null
        private val initMutex = Mutex()

        fun getPendingUserName(): String? {
            return pendingUserName
        }

        fun getPendingUserId(): String? {
            return pendingUserId
        }

        fun setPendingUserName(name: String?) {
            pendingUserName = name
        }

        fun setPendingUserId(userId: String?) {
            pendingUserId = userId
        }

        fun isPending(): Boolean {
            return getCurrentUser()?.hasIncompleteProfile() ?: false
        }

        fun isLoginComplete(): Boolean {
            return (getCurrentUser()?.needsUserAttention()?: false)
        }

        fun getCurrentUser(): FUser? {
            return currentUser
        }

        private fun setCurrentUser(user: FUser?) {
            currentUser = user
        }

        fun getPreferredName(): String? {
            return Settings.userDisplayName.value.nullIfEmpty()
        }

        fun getStoredSecret(): String? {
            return Settings.firebaseMessagingId.value
        }

        fun getFirebaseUser(): FirebaseUser? {
            return FirebaseAuth.getInstance().currentUser
        }

        fun isStoredFlag(): Boolean {
            return Settings.userPii.valueOrDefault
        }

        fun isConfigEnabled(): Boolean {
            return Settings.newsletter.valueOrDefault
        }

        fun getServerId(): Int {
            return Settings.userId.valueOrDefault
        }

        /**
         * Days between first install and today are counted on calendar dates with abs, so an
         * install earlier today gives 0. Any failure, such as the package lookup, is logged and
         * gives null.
         */
        private fun getAppInfo(): AppInfo? {
            return try {
                val packageManager = Application.context.packageManager
                val packageInfo = packageManager.getPackageInfo(
                    Application.context.packageName,
                    0
                )

                AppInfo(
                    abs(
                        ChronoUnit.DAYS.between(
                            System.currentTimeMillis().epochMillisToLocalDate(),
                            packageInfo.firstInstallTime.epochMillisToLocalDate()
                        )
                    ),
                    Settings.interstitialShownTimestamp.valueOrDefault
                )
            } catch (e: Throwable) {
                Timber.d(e)
                null
            }
        }

        /**
         * Returns true when app info cannot be read, when either remote threshold is 0, when the
         * stored interstitial value exceeds minSession, or when the install is older than minDays.
         * Otherwise it turns mediation off in Settings and returns false. Example: minDays 7,
         * minSession 5, an install 3 days old and a stored value of 2 return false and disable
         * mediation.
         */
        fun isWithinTrialPeriod(): Boolean {
            val appInfo = getAppInfo() ?: return true

            val sessionConfig = RemoteConfigManager.mediationDisabledInSession

            if (sessionConfig.minDays == 0 || sessionConfig.minSession == 0) return true
            if (appInfo.interstitialShownTimestamp > sessionConfig.minSession) return true
            if (appInfo.daysBetweenFirstInstallAndNow > sessionConfig.minDays) return true

            Settings.mediationEnabled.set(false)
            return false
        }

        /**
         * A prompt needs the pro flag unset and isWithinTrialPeriod true; evaluating it can also
         * write Settings.mediationEnabled.
         */
        fun shouldShowLoginPrompt(): Boolean {
            return (isFlagSet().not() && isWithinTrialPeriod())
        }

        /**
         * -1 marks that no server user exists; signOut writes it before signing out.
         */
        fun hasServerId(): Boolean {
            return getServerId() != -1
        }


        fun getUserAvatarLiveData(): LiveData<String?> {
            return userAvatarLiveData
        }

        fun getAvatarUrl(): String? {
            return Settings.proUserAvatar.valueOrDefault.resolveFileUrl()
        }

        fun getUserName(): String? {
            return getCurrentUser()?.email
        }

        fun getUserNickname(): String? {
            return getCurrentUser()?.userName
        }
        fun getUserCountry(): String? {
            return getCurrentUser()?.providerId
        }

        fun getSettingsName(): String? {
            return Settings.userStatusMessage.value.nullIfEmpty()
        }

        fun getUserEmail(): String? {
           return getCurrentUser()?.avatar
        }

        /**
         * The email provider uses the same action code settings as sendEmailVerification, lets new
         * accounts register and asks for a name. Facebook requests the email permission.
         */
        fun getSignInConfigs(context: Context): ArrayList<IdpConfig> {
            return arrayListOf(
                IdpConfig.GoogleBuilder().build(),
                IdpConfig.FacebookBuilder()
                    .setPermissions(listOf("email"))
                    .build(),
                IdpConfig.EmailBuilder()
                    .setActionCodeSettings(createActionCodeSettings(context))
                    .setAllowNewAccounts(true)
                    .setRequireName(true)
                    .build()
            )
        }

        /**
         * True only when a user is cached and isUnverifiedEmailUser() holds for it; an empty cache
         * gives false.
         */
        fun isLoggedIn(): Boolean {

            val currentUser = getCurrentUser()

            return (currentUser != null && currentUser.isUnverifiedEmailUser())
        }

        /**
         * Prefers the live Firebase uid and falls back to the cached FUser's uid while
         * FirebaseAuth has no current user.
         */
        fun getUserId(): String? {
            return FirebaseAuth.getInstance().currentUser?.uid ?: getCurrentUser()?.uid
        }

        fun isModerator(): Boolean {
            return Settings.userLevel == Level.MOD
        }

        fun isAdmin(): Boolean {
            return Settings.userLevel == Level.ADMIN
        }

        /**
         * The user is read again after reload so the refreshed account fields are used. When no
         * one is signed in, the null result also clears the cached user and nothing is saved.
         */
        suspend fun refreshUser(): FUser? {
            FirebaseAuth.getInstance().currentUser?.reload()?.awaitTask()
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            val fireUser = firebaseUser?.toFUser()
            setCurrentUser(fireUser)

            fireUser?.saveToPreferences()

            return fireUser
        }

        fun getFlagLiveData(): LiveData<Boolean> = flagLiveData

        fun isFlagSet(): Boolean = getFlagLiveData().value ?: false

        // A user on the first app start
        fun isNewUser(): Boolean = Settings.appStarts.valueOrDefault <= 1

        /** Testers are the internal (test) devices; they get the ad inspector. */
        fun isTester(): Boolean = isInternalBuild()

        /**
         * Returns null when no Firebase user exists, so callers that await it must handle null.
         */
        fun sendEmailVerification(context: Context): Task<Void>? {
            return getFirebaseUser()?.sendEmailVerification(createActionCodeSettings(context))
        }

        private val fUserLiveData = FUser.fUser
        private val fUserLiveDataCopy = FUser.fUser

        fun getFUserLiveDataCopy() = fUserLiveDataCopy

        /**
         * Emits true only for a non-null user whose needsUserAttention() holds, the same check
         * isLoginComplete makes.
         */
        private val loggedInLiveData: LiveData<Boolean> = fUserLiveData.map { it != null && (it.needsUserAttention()) }

        fun getLoggedInLiveData(): LiveData<Boolean> = loggedInLiveData

        /**
         * Also counts users whose profile is incomplete, the same test isPending uses.
         */
        private val loggedInOrPendingLiveData: LiveData<Boolean> = fUserLiveData.map { it != null && (it.needsUserAttention() || it.hasIncompleteProfile()) }

        fun getLoggedInOrPendingLiveData(): LiveData<Boolean> = loggedInOrPendingLiveData

        /**
         * Uses the same resolveFileUrl step as getAvatarUrl and emits again each time the stored
         * avatar changes.
         */
        private val userAvatarLiveData: LiveData<String?> = Settings.proUserAvatar.asLiveData().map { it?.resolveFileUrl() }
        // Pro: the saved pro state (PremiumStateSaver's), or a user level of PREMIUM. Its observers follow both
        // LiveDatas, which take a saved value only after a write and a post to the main thread; its value is read
        // from the saved values themselves, so a call that leaves right after a save (the server update that
        // PremiumStateSaver asks for, with AuthorizationIntercept's premium header) carries it.
        private val flagLiveData: LiveData<Boolean> = object : MediatorLiveData<Boolean>() {
            init {
                addSource(Settings.isPro.asLiveData()) { value = getValue() }
                addSource(Settings.userLevelLiveData) { value = getValue() }
            }
            override fun getValue(): Boolean = Settings.isPro.get() || Settings.userLevel == Level.PREMIUM
        }

        /**
         * Kept in the companion, so createAnonymousUser calls from every instance share this one
         * lock.
         */
        private val anonymousMutex = Mutex()

        init {
            // observeForever must be called on the main thread. The observer is never removed, so
            // currentUser follows FUser.fUser for the whole process.
            applicationScope.launch(Dispatchers.Main) {
                FUser.fUser.observeForever { user ->
                    setCurrentUser(user)
                    Timber.d("Auth state serverId: ${getServerId()} user: $user")
                }
            }
        }
    }
}
