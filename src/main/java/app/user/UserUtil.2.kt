package app.user

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.model.UserResponse
import app.settings.AppScopes
import app.settings.RemoteConfigPrefs
import app.singleton.LoginEvent
import app.singleton.UserService
import user.auth.FUser
import app.user.auth.fromFirebaseUser
import app.util.Logger2
import app.util.await
import app.util.emptyToNull
import app.util.enumToString
import app.util.guard
import app.util.hasInternet
import com.firebase.ui.auth.AuthUI
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.auth.AuthTokenKeeper
import com.ixrito.app.net.data.ErrorResponse
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.PushType
import com.ixrito.app.net.data.toApiErrorResponse
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import com.cyrolia.pref.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale

class UserUtil(
        val applicationScope: CoroutineScope,
        private val userService: UserService,
        private val analytics: Analytics,
        val authTokenKeeper: AuthTokenKeeper) {

    var loginSource: Analytics.LoginSource? = null
    var updateJob: Job? = null
    var loginEvent: LoginEvent? = null

    private suspend fun handleUser(firebaseUser: FirebaseUser?) {
        // only one auth state change is handled at a time
        authMutex.withLock {
            var fbUser = firebaseUser ?: FirebaseAuth.getInstance().currentUser
            // A non-anonymous account without an email during a login flow is left alone: the
            // login event is dropped and no server update or persistence happens.
            if (fbUser != null && isNewEmailUser(fbUser)) {
                clearLoginEvent()
                return
            }

            // handling anonymous users
            if (fbUser == null) {
                // Anonymous sign-in is attempted only when online. A failure is logged and
                // handling continues with a null user.
                if (hasInternet()) {
                    try {
                        val authResult = FirebaseAuth.getInstance().signInAnonymously().await()
                        fbUser = authResult?.user
                    } catch (ex: Exception) {
                        Logger2.exception(ex)
                    }
                }
                if (fbUser == null) {
                    Logger2.error("Auth state login anonymously failed!")
                } else {
                    Logger2.debug("Auth state login anonymously")
                }
            }

            // An immutable copy, so the lambda and the smart casts below see one fixed value.
            val authUser = fbUser
            guard {
                authUser?.let { FirebaseCrashlytics.getInstance().setUserId(it.uid) }
            }

            val user = authUser?.fromFirebaseUser()
            // Having no previous user counts as a change, so the first run always persists and
            // tracks the user.
            val userHashChanged = currentUser?.differsFrom(user) ?: true
            if (userHashChanged) {
                currentUser = user
            }
            Logger2.debug("userHashChanged: $userHashChanged")

            // In login mode, onLoginResult runs while authMutex is still held. It does not take
            // the mutex itself.
            if (loginEvent?.isLoginMode == true) {
                Logger2.debug("User in Login Mode")
                onLoginResult(loginEvent)
            } else {
                // A changed user forces the server update, which skips the isServerUpdateRequired
                // check.
                updatedOrCreateUserAsync(userHashChanged)
            }

            // Persisting and login tracking happen only when the user actually changed.
            if (userHashChanged) {
                user?.persist()
                Logger2.debug("Auth state store user info: $user")
                trackLogin(currentUser?.isActionRequired() == true)
            }

            Logger2.debug("[$userHashChanged] Auth state serverId: $serverUserId user: $currentUser")
            if (Application.isDebug()) {
                Logger2.debug(
                        "Firebase User auth userid: %s\nFCMID: %s\nFUID: %s\nUID: %s\nFirebaseInstanceId: %s",
                        userId, userIdFirebase, userIdFirebase, serverUserId, installationId
                )
            }
        }
    }

    /**
     * A null newUser means failure: onError gets the parsed error, which may be null, and onDone
     * is not called. On success, prefs are written only where they differ, then the update flag is
     * cleared, then onDone runs.
     */
    private suspend fun handleUserUpdateResponse(
            newUser: UserResponse?,
            onDone: (() -> Unit)?,
            response: ApiResponse<UserResponse>,
            onError: ((ErrorResponse?) -> Unit)?
    ) {
        if (newUser == null) {
            val error = response.toErrorResponse()
            if (error != null) {
                Logger2.error("user update failed: $error")
            } else {
                Logger2.error("user update failed unknown error: ${response.toApiErrorResponse()}")
            }
            onError?.invoke(error)
            return
        }

        // The server id changes only when the server returns a different id. The new id is stored
        // and reported before anything else is written.
        if (newUser.id != serverUserId) {
            Logger2.debug("auth state: user updated userIdOld: $serverUserId userId: ${newUser.id} name: ${newUser.name}")
            RemoteConfigPrefs.userIdPref.commit(newUser.id)
            val serverId = serverUserId.toString()
            analytics.setUserId2(serverId)
            com.facebook.appevents.o_2.b.i(serverId)
        }

        // A null level is ignored, so the stored level stays as it is.
        updateUserLevel(newUser.body)

        with(RemoteConfigPrefs) {
            if (newsletter.value != newUser.isAdmin) {
                newsletter.value = newUser.isAdmin
            }
            // A null name leaves the stored value untouched.
            if (newUser.name != null && newUser.name != proUserAvatar.value) {
                proUserAvatar.value = newUser.name
            }
            if (newUser.avatar != userDisplayName.value) {
                // A null avatar is stored as an empty string.
                userDisplayName.value = newUser.avatar ?: ""
            }
            if (newUser.status != userStatusMessage.value) {
                userStatusMessage.value = newUser.status
            }
            if (newsletter.value != newUser.isAdmin) {
                newsletter.value = newUser.isAdmin
            }
            setServerUpdateRequiredCleared()
        }

        onDone?.invoke()
    }

    suspend fun initFirebase() {
        Logger2.debug("initFirebase... ${FirebaseApp.getInstance().options.applicationId}")

        try {
            // A failed or missing token is logged and ignored, so Firebase setup continues without
            // a messaging id.
            val token: String? = FirebaseMessaging.getInstance().token.await()
            if (token != null) {
                RemoteConfigPrefs.setFirebaseMessagingId(token)
            }
        } catch (e: Exception) {
            Logger2.exception(e)
        }
        // Guest accounts are reloaded before bootUser so handleUser compares against fresh account
        // data.
        if (currentUser != null && isGuestUser() && hasInternet()) {
            firebaseUser?.reload()?.await()
        }
        // adding onAuthStateChangedListener so we can react to any user changes
        FirebaseAuth.getInstance().addAuthStateListener { auth -> onAuthenticationStateChanged(auth) }
        bootUser()
        Logger2.debug("OkHttpClient: --> INIT USER DONE")
        Logger2.debug("initFirebase done...")
        setCrashlyticsKeys()
        subscribeRemoteConfigPush()
    }

    /**
     * The flag is set only in the success listener, so a failed subscription is retried on the
     * next call.
     */
    fun subscribeRemoteConfigPush() {
        if (!RemoteConfigPrefs.remoteConfigPushRegistered.value) {
            Logger2.debug("Remote config push registration needed")
            FirebaseMessaging
                    .getInstance()
                    .subscribeToTopic(PushType.REMOTECONFIG.name)
                    .addOnSuccessListener {
                        Logger2.debug("Remote config push registration complete")
                        RemoteConfigPrefs.remoteConfigPushRegistered.value = true
                    }
                    .addOnFailureListener {
                        Logger2.debug("Remote config push registration failed")
                        Logger2.warn(it)
                    }
        }
    }

    fun onLoginAborted() {
        analytics.logEventWithPairs(
                "login_aborted",
                "from" to loginSource?.enumToString(),
        )

        Logger2.debug("user login aborted")
    }

    fun setCrashlyticsKeys() {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("country", Locale.getDefault().country)
            crashlytics.setCustomKey("language", Locale.getDefault().language)
            crashlytics.setCustomKey("userIdServer", serverUserId)
            crashlytics.setCustomKey("isPremium", isPremium())
            username?.let {
                crashlytics.setCustomKey("username", it)
            }
            userMail?.let {
                crashlytics.setCustomKey("userMail", it)
            }
            userIdFirebase?.let {
                crashlytics.setCustomKey("userIdFirebase", it)
            }
        } catch (ex: Exception) {
            Logger2.exception(ex)
        }
    }

    /**
     * Returns false when offline. In that case no login event is stored and no UI is launched.
     */
    fun startLogin(
            loginEvent: LoginEvent
    ): Boolean {

        loginSource = loginEvent.source
        val source = loginEvent.source.enumToString()
        val activity = loginEvent.activity

        if (!hasInternet(activity)) {
            analytics.logEventWithPairs(
                    "login_abort_no_internet", "from" to source
            )
            return false
        }

        analytics.logEventWithPairs("login_start", "from" to source)
        val providers = ArrayList<AuthUI.IdpConfig>()
        providers.add(AuthUI.IdpConfig.f_2().build())
        providers.add(AuthUI.IdpConfig.d().d(listOf("email")).build())
        providers.add(AuthUI.IdpConfig.EmailBuilder()
                .setActionCodeSettings(activity.createDefaultActionCodeSettings())
                .e(true)
                .f(true)
                .build())

        val authUiInstance = AuthUI.getInstance().createSignInIntentBuilder()
                .setTheme(R.style.AppTheme_Login)
                .setLogo(R.mipmap.ic_launcher_round)
                .setAvailableProviders(providers)
                .setIsSmartLockEnabled(
                        true, true
                )
        val intent = authUiInstance.setTosAndPrivacyPolicyUrls(
                RemoteConfigPrefs.terms, RemoteConfigPrefs.privacy
        ).build()

        // Stored just before launching, so the auth change that follows sign-in is handled in
        // login mode.
        this.loginEvent = loginEvent
        activity.activityResultLauncher.launch(intent)
        return true
    }

    /**
     * The pref and the analytics property change only when the level differs.
     */
    fun updateUserLevel(level: Level?) {
        if (level == null) {
            return
        }
        if (RemoteConfigPrefs.userLevel != level) {
            Logger2.debug("auth state: user level updated to $level")
            RemoteConfigPrefs.userLevel = level
            analytics.setUserProperty2("level", level.name.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Without force, this returns early when no server update is required. Otherwise the previous
     * job is handed to the new one, which cancels and waits for it before sending.
     */
    fun updateUser(
            force: Boolean = false,
            onError: ((ErrorResponse?) -> Unit)? = null,
            onDone: (() -> Unit)? = null) {
        if (!force) {
            if (!RemoteConfigPrefs.isServerUpdateRequired()) {
                Logger2.debug("no user update needed")
                return
            }
        } else {
            Logger2.debug("force user update")
        }

        val previousJob = updateJob
        updateJob = AppScopes.scope().launch(Dispatchers.IO) {
            updatedOrCreateUserAsync(force, previousJob, onDone, onError)
        }
    }

    fun updateUserStatus(
            statusMessage: String,
            onError: ((ErrorResponse?) -> Unit)?,
            onDone: (() -> Unit)?) {
        // The previous update is cancelled and joined before this request is sent, so only the
        // latest pending change reaches handleUserUpdateResponse.
        val previousJob = this.updateJob
        this.updateJob = applicationScope.launch(Dispatchers.IO) {
            previousJob?.cancelAndJoin()
            val response = userService.updateStatusMessage(statusMessage)
            handleUserUpdateResponse((response as? ApiSuccessResponse)?.body, onDone, response, onError)
        }
    }

    fun updateDisplayName(
            displayName: String,
            onError: ((ErrorResponse?) -> Unit)?,
            onDone: (() -> Unit)?) {
        val previousJob = this.updateJob
        this.updateJob = applicationScope.launch(Dispatchers.IO) {
            previousJob?.cancelAndJoin()
            val response = userService.updateDisplayName(displayName)
            handleUserUpdateResponse((response as? ApiSuccessResponse)?.body, onDone, response, onError)
        }
    }

    /**
     * Update or create the dynamic user on demand.
     */
    private suspend fun updatedOrCreateUserAsync(
            force: Boolean = false,
            previousJob: Job? = null,
            onDone: (() -> Unit)? = null,
            onError: ((ErrorResponse?) -> Unit)? = null
    ) {
        // With no server id, a user is created instead. force and both callbacks are ignored on
        // that path.
        if (!hasServerId()) {
            createUser()
            return
        }

        if (!force) {
            if (!RemoteConfigPrefs.isServerUpdateRequired()) {
                Logger2.debug("no user update needed")
                return
            }
        } else {
            Logger2.debug("OkHttpClient force user update old completed:${previousJob?.isCompleted}")
        }

        try {
            // Failures while cancelling the old job are logged, and the update still proceeds.
            if (previousJob != null) {
                try {
                    previousJob.cancelAndJoin()
                } catch (e: Exception) {
                    Logger2.exception(e)
                }
            }

            val response = userService.updateUser()
            // An empty response yields a null body, so handleUserUpdateResponse reports it through
            // onError.
            val body: UserResponse? = when (response) {
                is ApiSuccessResponse -> response.body
                is ApiEmptyResponse -> null
                is ApiErrorResponse -> {
                    val responseError = response.toErrorResponse()
                    val error = if (responseError != null) {
                        "errorCode" to responseError.asEnum().name
                    } else {
                        "errorMessage" to response.errorMessage
                    }
                    val errorDetails = if (responseError != null) {
                        "errorMessage" to responseError.message
                    } else {
                        "errorMessage" to "${response.code} ${response.errorMessage}"
                    }

                    Logger2.error("server error: user update: (${response.code}) ${error.second}")
                    analytics.logEventWithPairs("server",
                            "from" to "user update",
                            "type" to response.code,
                            error,
                            errorDetails
                    )
                    null
                }
            }
            handleUserUpdateResponse(body, onDone, response, onError)
        } catch (e: Exception) {
            Logger2.exception(e)
            onError?.invoke(null)
        }
    }

    /**
     * Simple method called when the login handshake was done.
     */
    suspend fun onLoginResult(loginEvent: LoginEvent?) {
        if (loginEvent == null) {
            return
        }
        val currentFirebaseUser = firebaseUser
        val activity = loginEvent.activity
        val onSuccess = loginEvent.onSuccess
        val onFailure = loginEvent.onFailure
        clearLoginEvent()

        if (currentFirebaseUser != null && !currentFirebaseUser.isAnonymous) {
            analytics.setUserProperty2("sign_up_method", currentFirebaseUser.providerData.firstOrNull()?.providerId)
            analytics.logEventWithPairs("login",
                    "sign_up_method" to currentFirebaseUser.providerData.firstOrNull()?.providerId,
                    "from" to loginSource?.enumToString(),
                    "name" to currentFirebaseUser.providerData.firstOrNull()?.displayName
            )

            if (!currentFirebaseUser.isEmailVerified) {
                // The verification email goes out in its own coroutine, so it does not delay the
                // user update.
                applicationScope.launch {
                    sendEmailVerification(activity)?.await()
                }
            }

            // onSuccess runs only after a successful update. If the update fails, neither
            // onSuccess nor onFailure is called.
            updatedOrCreateUserAsync(force = true, onDone = { onSuccess() })
            return
        }
        Logger2.debug("user login failed")
        analytics.logEventWithPairs("login_failed")
        onFailure()
    }

    /**
     * The user is resolved before the auth token is checked.
     */
    private suspend fun bootUser() {
        handleUser(firebaseUser)
        authTokenKeeper.checkAuthToken()
    }

    private suspend fun createUser() {
        val response = userService.createUser()
        val body: UserResponse? = when (response) {
            is ApiSuccessResponse -> response.body
            is ApiEmptyResponse -> null
            is ApiErrorResponse -> {
                val responseError = response.toErrorResponse()
                val error = if (responseError != null) {
                    "errorCode" to responseError.asEnum().name
                } else {
                    "errorMessage" to response.errorMessage
                }
                val errorDetails = if (responseError != null) {
                    "errorMessage" to responseError.message
                } else {
                    "errorMessage" to "${response.code} ${response.errorMessage}"
                }

                Logger2.error("server error: user create: (${response.code}) ${error.second}")
                analytics.logEventWithPairs("server",
                        "from" to "user create",
                        "type" to response.code,
                        error,
                        errorDetails
                )
                null
            }
        }

        // An id of zero or below counts as a failed creation. Nothing is stored, so the stored id
        // keeps its previous value.
        if (body == null || body.id <= 0) {
            Logger2.error("[EMERGENCY] sever error user create")
            val responseError = response.toErrorResponse()

            if (responseError != null) {
                Logger2.error("user create failed: $responseError")
            } else {
                Logger2.error("user create failed unknown error: ${response.toApiErrorResponse()}")
            }
            return
        }

        RemoteConfigPrefs.userIdPref.commit(body.id)
    }

    fun createUserAsync() {
        AppScopes.scope().launch {
            createUser()
        }
    }

    fun isNewEmailUser(firebaseUser: FirebaseUser): Boolean {
        return !firebaseUser.isAnonymous && firebaseUser.email.isNullOrEmpty() && loginEvent?.isLoginMode == true
    }

    fun trackLogin(loggedIn: Boolean) {
        analytics.setUserProperty2("login", loggedIn.toString())
    }

    fun clearLoginEvent() {
        loginEvent = null
    }

    /**
     * Each auth change launches its own coroutine. authMutex makes them run one at a time.
     */
    fun onAuthenticationStateChanged(auth: FirebaseAuth): Job {
        return AppScopes.scope().launch {
            handleUser(auth.currentUser)
        }
    }

    /**
     * onDone runs only after sign-out has completed.
     */
    fun logout(activity: Activity, onDone: (() -> Unit)? = null) {
        AppScopes.scope().launch {
            AuthUI.getInstance().signOut(activity).await()
            onDone?.invoke()
        }
    }

    fun checkAuthToken() {
        authTokenKeeper.checkAuthToken()
    }

    companion object {
        /**
         * Written by handleUser, by refreshUser and by the FUser.liveData observer set up in init.
         */
        var currentUser: FUser? = null
            private set

        var fcmToken: String? = null

        var installationId: String? = null

        /**
         * Shared by every UserUtil, because it lives in the companion.
         */
        private val authMutex = Mutex()

        private val authUserLiveData: LiveData<FUser?> = FUser.liveData()

        val userLiveData: LiveData<FUser?> = FUser.liveData()

        /**
         * Read once, when the companion is first used. This needs FirebaseApp to be initialized by
         * then.
         */
        var deviceId: String? = DeviceIdHelper.getAndroidId(FirebaseApp.getInstance().applicationContext.contentResolver)
            private set

        /**
         * True only for plain accounts. loggedInOrAnonLiveData also counts isInvalidEmail users.
         */
        val loggedInLiveData: LiveData<Boolean> = authUserLiveData.map {
            it != null && it.isPlainAccount()
        }

        val loggedInOrAnonLiveData: LiveData<Boolean> = authUserLiveData.map {
            it != null && (it.isPlainAccount() || it.isInvalidEmail())
        }

        /**
         * A null stored path stays null and is not resolved.
         */
        val avatarUrlLiveData: LiveData<String?> =
                RemoteConfigPrefs.userStatusMessage.asLiveData().map {
                    it?.let { path -> resolveFileUrl(path) }
                }

        val premiumLiveData: LiveData<Boolean> = RemoteConfigPrefs.userPii.asLiveData()

        init {
            // The observer is never removed, so currentUser follows FUser.liveData for the life of
            // the process.
            AppScopes.scope().launch(Dispatchers.Main) {
                FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Logger2.debug("Installation ID: ${task.result}")
                        installationId = task.result
                    } else {
                        Logger2.error("Installations ID Unable to get Installation ID")
                    }
                }
                FUser.liveData().observeForever { user ->
                    currentUser = user
                    Logger2.debug("Auth state serverId: $serverUserId user: $user")
                }
            }
        }

        /**
         * Ads stay off until the app was used for the configured number of sessions or days.
         */
        fun shouldShowAd(): Boolean {
            // Without an app age, ads are shown. Limits apply only when both minDays and
            // minSession are non-zero. Both comparisons are strict: with minSession 5, a fifth
            // session is not enough and a sixth is.
            val appAge = currentAppAge() ?: return true
            val config = RemoteConfigPrefs.mediationSessionConfig
            if (config.minDays != 0 && config.minSession != 0) {
                if (appAge.sessions > config.minSession) {
                    return true
                }
                if (appAge.days > config.minDays) {
                    return true
                }
                // mediationActive is switched off here. This method never sets it back to true.
                RemoteConfigPrefs.mediationActive.value = false
                return false
            }
            return true
        }

        /**
         * Re-reads currentUser after the reload so the mapped FUser carries the refreshed data,
         * then persists it.
         */
        suspend fun refreshUser(): FUser? {
            FirebaseAuth.getInstance().currentUser?.reload()?.await()
            val user = FirebaseAuth.getInstance().currentUser?.fromFirebaseUser()
            currentUser = user
            user?.persist()
            return user
        }

        fun isGuestUser(): Boolean {
            // With no current user, this returns false.
            return currentUser?.isInvalidEmail() ?: false
        }

        fun isOwnerUser(): Boolean {
            return currentUser?.isActionRequired() ?: false
        }

        fun isModerator(): Boolean {
            return RemoteConfigPrefs.userLevel == Level.MOD
        }

        fun isPremium(): Boolean {
            // A LiveData value that is not yet set counts as not premium.
            return premiumLiveData.value == true
        }

        /**
         * Returns null when no Firebase user is signed in.
         */
        fun sendEmailVerification(context: Context): Task<Void>? {
            return firebaseUser?.sendEmailVerification(context.createDefaultActionCodeSettings())
        }

        fun isAdmin(): Boolean {
            return RemoteConfigPrefs.userLevel == Level.ADMIN
        }

        fun isAuthenticatedUser(): Boolean {
            return currentUser?.isPlainAccount() ?: false
        }

        val displayName: String?
            get() = emptyToNull(RemoteConfigPrefs.proUserAvatar.value)

        val statusMessage: String?
            get() = emptyToNull(RemoteConfigPrefs.userDisplayName.value)

        val avatarUrl: String?
            get() = resolveFileUrl(RemoteConfigPrefs.userStatusMessage.value)

        val userId: String?
            get() = RemoteConfigPrefs.firebaseMessagingIdPref.value

        val firebaseUser: FirebaseUser?
            get() = FirebaseAuth.getInstance().currentUser

        fun isAdsDisabled(): Boolean {
            return RemoteConfigPrefs.adsDisabled.value
        }

        val isNotificationsEnabled: Boolean
            get() = RemoteConfigPrefs.newsletter.value

        val serverUserId: Int
            get() = RemoteConfigPrefs.userIdPref.value

        /**
         * -1 marks that no server id has been stored.
         */
        fun hasServerId(): Boolean = serverUserId != -1

        /**
         * Only non-premium users see the prompt, and only when ads would be shown.
         */
        fun shouldShowLoginPrompt(): Boolean {
            return !isPremium() && shouldShowAd()
        }

        val userMail: String?
            get() = currentUser?.email

        val username: String?
            get() = currentUser?.userName

        val userAvatar: String?
            get() = currentUser?.avatar

        val userHash: String?
            get() = currentUser?.hash

        /**
         * Prefers the live Firebase uid and falls back to the cached user's uid.
         */
        val userIdFirebase: String?
            get() = FirebaseAuth.getInstance().currentUser?.uid ?: currentUser?.uid
    }
}
