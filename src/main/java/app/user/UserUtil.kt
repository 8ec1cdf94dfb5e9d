/*
 * Keeps the app's signed-in user in step across Firebase Auth, the app's own user server,
 * RevenueCat Purchases and the values stored in RemoteConfigPrefs. initFirebase registers an
 * auth-state listener and calls bootUser, and every auth change ends up in handleUser, which runs
 * under a mutex shared by all instances. handleUser either finishes a pending login through
 * onLoginResult or creates or updates the server user through updatedOrCreateUserAsync.
 * handleUserUpdateResponse then writes the server's reply into prefs. Server updates are chained
 * through updateJob, so each new request cancels and waits for the previous one before it starts.
 * startLogin must run before a login result can be handled, because it stores the loginEvent that
 * handleUser and onLoginResult later read.
 */
package app.user

import com.ixrito.app.launch.AsyncInitializer
import logging.Logger
import com.ixrito.core.data.network.user.model.UserResult
import app.pref.Pref
import com.ixrito.core.data.network.user.model.UserUpdateRequest
import app.settings.RemoteConfigPrefs
import com.ixrito.app.util.ext.awaitTask
import app.util.postIfChanged
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseUser
import com.ixrito.app.net.data.ErrorResponse
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import android.app.Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.settings.AppScopes
import app.singleton.LoginEvent
import com.ixrito.core.data.network.user.UserService
import user.auth.FUser
import user.auth.toFUser
import logging.Logger2
import app.util.emptyToNull
import app.util.enumToString
import app.util.runSafely
import com.ixrito.app.util.ext.isDeviceEligible
import com.ixrito.app.util.ext.isFirebaseDeviceEligible
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.auth.AuthTokenKeeper
import com.ixrito.app.net.data.container.PushType
import com.ixrito.app.net.data.toApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.resolveFileUrl
import com.cyrolia.pref.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale

/**
 * Uses applicationScope for the status, display-name and verification-mail coroutines, and
 * AppScopes.scope() for auth handling, login and logout; analytics receives every login and
 * server-error event.
 */
class UserUtil(
        val applicationScope: CoroutineScope,
        private val userService: UserService,
        private val analytics: Analytics,
        val authTokenKeeper: AuthTokenKeeper) {
    // send email verification link after user login
    suspend fun loginVerificationEmail(activity: HomeActivity) {
        // sendEmailVerification returns null when there is no Firebase user, so the await is
        // skipped and the log prints null for isSuccessful.
        val task = sendEmailVerification(activity)
        if (task != null) task.awaitTask()
        Logger.info("user logged in, send email verification link: ${task?.isSuccessful} ")
    }

    /**
     * Clears the elevated level and the server id before the Firebase sign-out, and puts both back
     * if the sign-out fails; the callback runs on the main thread and only after a successful
     * sign-out.
     */
    suspend fun signOut(activity: Activity, callback: (() -> Unit)?) {
        // if user was admin or moderator, set user back to normal user
        val userLevel = RemoteConfigPrefs.getUserLevel()
        // Only ADMIN and MOD are lowered to NORMAL; any other level is left as it is.
        if (userLevel == Level.ADMIN || userLevel == Level.MOD) {
            RemoteConfigPrefs.setUserLevel(Level.NORMAL)
        }
        // remove user id
        val oldUserIdDoublePrecautionary = serverUserId
        // -1 is the value hasServerId treats as "no server user", so the next
        // updatedOrCreateUserAsync call goes to createUser.
        RemoteConfigPrefs.userIdPref.setAsync(-1)

        val task = AuthUI.getInstance().signOut(activity)
        task.awaitTask()
        if (task.isSuccessful) {
            // The ban time, upload level and avatar are reset only after a confirmed sign-out; the
            // failure branch does not touch them.
            RemoteConfigPrefs.userBannedUntil.setAsync(0L)
            RemoteConfigPrefs.setUploadLevel(UploadLevel.NOT_TRUSTED)
            RemoteConfigPrefs.proUserAvatar.set("")
            // The callback is switched to the main dispatcher, whatever dispatcher signOut was
            // called from.
            withContext(Dispatchers.Main) {
                callback?.invoke()
            }
            Logger.info("Firebase Logout and resign in as anonymous finished")
        } else {
            Logger.warn("Firebase logout error")
            // if an error occurs, we reset all this stuff above to the old values
            RemoteConfigPrefs.userIdPref.setAsync(oldUserIdDoublePrecautionary)
            // Restores the level captured at the start, which also undoes the ADMIN/MOD downgrade.
            RemoteConfigPrefs.setUserLevel(userLevel)
        }
    }

    /**
     * Function object whose UserUtil argument is ignored. It reads the user through a
     * Ref.ObjectRef, so it acts on whatever user the ref holds when invoke runs, not on the user
     * held at construction.
     */
    class PurchasesUserSync(val user: Ref.ObjectRef<FirebaseUser?>) : (UserUtil) -> Unit {
        override fun invoke(p1: UserUtil) {
            val loggedInUser = user.element
            // Does nothing when there is no user or when AsyncInitializer has not reported true; a
            // null LiveData value counts as not initialized.
            if (loggedInUser != null && AsyncInitializer.initializedLiveData.value == true) {
                // logIn is called only when the Purchases id differs from the Firebase uid, so
                // repeated calls for the same user make no request.
                if (Purchases.sharedInstance.appUserID != loggedInUser.uid) {
                    Purchases.sharedInstance.logIn(loggedInUser.uid, UserIdUpdateCallback(user))
                }
            }
        }

        /**
         * Only logs. Both callbacks read user.element with !! when they fire, so they rely on the
         * ref still holding a user at that moment.
         */
        class UserIdUpdateCallback(val user: Ref.ObjectRef<FirebaseUser?>) : LogInCallback {
            override fun onError(error: PurchasesError) {
                Logger.info("Purchases -> userId updated failed ${user.element!!.uid} - ${error.message}")
            }

            override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                Logger.info("Purchases -> userId updated to ${user.element!!.uid}")
            }
        }
    }

    /**
     * Pref-to-LiveData direction of the binding; it uses postIfChanged, so pref changes on any
     * thread reach data through a post rather than a direct set.
     */
    class LiveDataSetter<T>(val data: MutableLiveData<T>) : (T) -> Unit {
        override fun invoke(value: T) {
            data.postIfChanged(value)
        }
    }

    /**
     * LiveData-to-pref direction of the binding; nulls are dropped because the pref takes only
     * non-null values.
     */
    class PrefObserver<T : Any>(val pref: Pref<T>) : Observer<T?> {
        override fun onChanged(t: T?) {
            t?.let {
                pref.set(it)
            }
        }
    }

    /**
     * Two-way binding. The value is seeded first, then onChange is hooked, then the observer is
     * added. observeForever delivers the current value at once, so the pref is immediately set to
     * its own value. The observer is never removed, so the binding lasts as long as data. Because
     * data.value is assigned directly, this must be called on the main thread.
     */
    fun <T : Any> prefLiveData(data: MutableLiveData<T>, pref: Pref<T>) {
        data.value = pref.getValueOrDefault()
        pref.onChange = LiveDataSetter(data)
        data.observeForever(PrefObserver(pref))
    }

    /**
     * Same body as LiveDataSetter; used by prefFlowLiveData.
     */
    class FlowLiveDataSetter<T>(val data: MutableLiveData<T>) : (T) -> Unit {
        override fun invoke(value: T) {
            data.postIfChanged(value)
        }
    }

    /**
     * Same body as PrefObserver; used by prefFlowLiveData.
     */
    class PrefFlowObserver<T : Any>(val pref: Pref<T>) : Observer<T?> {
        override fun onChanged(t: T?) {
            t?.let {
                pref.set(it)
            }
        }
    }

    /**
     * The same seed, hook and observe sequence as prefLiveData, built from the Flow-named setter
     * and observer classes.
     */
    fun <T : Any> prefFlowLiveData(data: MutableLiveData<T>, pref: Pref<T>) {
        data.value = pref.getValueOrDefault()
        pref.onChange = FlowLiveDataSetter(data)
        data.observeForever(PrefFlowObserver(pref))
    }

    /**
     * Wraps a lambda as a named () -> Unit implementation; invoke just forwards to it.
     */
    class ActionWrapper(val invokeAction: () -> Unit) : () -> Unit {
        override fun invoke() {
            return invokeAction()
        }
    }

    // edit status message
    suspend fun updateUserMessage(
        mayBeObserver: Job?,
        user: UserUtil,
        newUserMessage: String?,
        backgroundAction: (() -> Unit)?,
        alertFailureAction: ((ErrorResponse?) -> Unit)?
    ) {
        // The earlier job is cancelled and awaited before the request so two status writes do not
        // overlap; an exception here is only logged and the update still runs. The method uses the
        // service and analytics of the user argument, not this instance's.
        try {
            mayBeObserver?.let { observer ->
                observer.cancelAndJoin()
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        try {
            val service = user.userService
            val request = UserUpdateRequest(statusMessage = newUserMessage)
            // Only statusMessage is set on the request; a null message is passed through
            // unchanged.
            val response = service.usersUpdateAsync(request)
            val statisticsUtil = user.analytics
            // A success response gives its body; an empty or error response gives null, which
            // handleUserUpdateResponse turns into a call to alertFailureAction.
            val successUser = when (response) {
                is ApiSuccessResponse -> response.body
                is ApiEmptyResponse -> null
                is ApiErrorResponse -> {
                    val errorResponse = response.toErrorResponse()
                    // When the error body parses, the key pair is ("errorCode", enum name).
                    // Otherwise it falls back to the raw message: for code 500 with message
                    // "Internal", the pairs are ("errorMessage", "Internal") and ("errorMessage",
                    // "500 Internal").
                    val keyIdentifierPair =
                        errorResponse?.let { "errorCode" to it.asEnum().name }
                            ?: "errorMessage" to response.errorMessage
                    val messageIdentifierPair =
                        errorResponse?.let { "errorMessage" to it.message }
                            ?: "errorMessage" to "${response.code} ${response.errorMessage}"
                    Logger.warn("server error: user statusMessage: (${response.code}) ${keyIdentifierPair.second}")
                    statisticsUtil?.logEventWithPairs(
                        "server",
                        "from" to "user statusMessage",
                        "type" to response.code,
                        keyIdentifierPair,
                        messageIdentifierPair
                    )
                    null
                }
            }
            // handleUserUpdateResponse is private, but it is reachable here through user because
            // both are in the same class.
            user.handleUserUpdateResponse(successUser, backgroundAction, response, alertFailureAction)
        } catch (e: Exception) {
            Logger.error(e)
            // Any exception from the request or from applying the response reaches the caller as a
            // null error.
            alertFailureAction?.invoke(null)
        }
    }


    /**
     * Set by startLogin and read later for the "from" field in the abort and login analytics
     * events.
     */
    var loginSource: Analytics.LoginSource? = null
    /**
     * The most recently launched update coroutine; each new update takes the old one as
     * previousJob so it can be cancelled.
     */
    var updateJob: Job? = null
    /**
     * The pending login stored by startLogin; clearLoginEvent resets it once the result or a new
     * email user is handled.
     */
    var loginEvent: LoginEvent? = null

    /**
     * Each auth-state change goes through here. The method resolves the user (signing in
     * anonymously if there is none), updates currentUser when it differs, and then either finishes
     * a login or syncs the server user.
     */
    private suspend fun handleUser(firebaseUser: FirebaseUser?) {
        // only one auth state change is handled at a time
        authMutex.withLock {
            // A null argument falls back to reading the current Firebase user again.
            var fbUser = firebaseUser ?: FirebaseAuth.getInstance().currentUser
            // A non-anonymous user without an email during a login drops the pending login and
            // returns before currentUser or the server is touched.
            if (fbUser != null && isNewEmailUser(fbUser)) {
                clearLoginEvent()
                return
            }

            // handling anonymous users
            if (fbUser == null) {
                // Anonymous sign-in is tried only on an eligible device; a failure is logged and
                // leaves fbUser null.
                if (isFirebaseDeviceEligible()) {
                    try {
                        val authResult = FirebaseAuth.getInstance().signInAnonymously().awaitTask()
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

            // Copied to a val because a var captured in the lambda below cannot be smart-cast.
            val authUser = fbUser
            runSafely {
                authUser?.let { FirebaseCrashlytics.getInstance().setUserId(it.uid) }
            }

            val user = authUser?.toFUser()
            // With no previous user the result is true; when the previous user does not differ
            // according to differsFrom, it is false and currentUser keeps its old object.
            val userHashChanged = currentUser?.differsFrom(user) ?: true
            if (userHashChanged) {
                // The companion's observer on FUser.userLiveData also writes currentUser, so
                // either path may set it last.
                currentUser = user
            }
            Logger2.debug("userHashChanged: $userHashChanged")

            // A pending login in login mode goes to onLoginResult, which forces a server update
            // itself.
            if (loginEvent?.isLoginMode == true) {
                Logger2.debug("User in Login Mode")
                onLoginResult(loginEvent)
            } else {
                // userHashChanged is passed as force, so a changed user updates the server even
                // when isServerUpdateRequired is false.
                updatedOrCreateUserAsync(userHashChanged)
            }

            if (userHashChanged) {
                // The user is saved to prefs and login is tracked only when the user changed, so
                // repeated callbacks for the same user write nothing.
                user?.saveToPrefs()
                Logger2.debug("Auth state store user info: $user")
                trackLogin(currentUser?.isActionRequired() == true)
            }

            Logger2.debug("[$userHashChanged] Auth state serverId: $serverUserId user: $currentUser")
            // The debug log below runs only in debug mode.
            if (Application.isDebugMode()) {
                Logger2.debug(
                        "Firebase User auth userid: %s\nFCMID: %s\nFUID: %s\nUID: %s\nFirebaseInstanceId: %s",
                        userId, userIdFirebase, userIdFirebase, serverUserId, installationId
                )
            }
        }
    }

    /**
     * Applies a server user reply to prefs. A null user reports the parsed error (possibly null)
     * to onError and stops. Otherwise it updates the id, level and profile fields, clears the
     * server-update flag, and calls onDone.
     */
    private suspend fun handleUserUpdateResponse(
            newUser: UserResult?,
            onDone: (() -> Unit)?,
            response: ApiResponse<UserResult>,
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

        // A changed server id is stored first and then read back through serverUserId, so
        // analytics and AppEventsLogger receive the id that was just stored.
        if (newUser.userId != serverUserId) {
            Logger2.debug("auth state: user updated userIdOld: $serverUserId userId: ${newUser.userId} name: ${newUser.userName}")
            RemoteConfigPrefs.userIdPref.set(newUser.userId)
            val serverId = serverUserId.toString()
            analytics.setUserId(serverId)
            com.facebook.appevents.AppEventsLogger.setUserID(serverId)
        }

        // A null level leaves the stored level as it is.
        updateUserLevel(newUser.level)

        with(RemoteConfigPrefs) {
            // Each field is compared before it is set, so prefs are written only for values that
            // really changed.
            if (newsletter.value != newUser.newsletter) {
                newsletter.set(newUser.newsletter)
            }
            // A null avatar leaves the stored value untouched.
            if (newUser.avatarUrl != null && newUser.avatarUrl != proUserAvatar.value) {
                proUserAvatar.set(newUser.avatarUrl)
            }
            if (newUser.userName != userDisplayName.value) {
                // A null name is stored as an empty string.
                userDisplayName.set(newUser.userName ?: "")
            }
            // Stored as an empty string when null; the displayName and statusMessage getters turn
            // empty values back into null with emptyToNull.
            if (newUser.statusText != userStatusMessage.value) {
                userStatusMessage.set(newUser.statusText ?: "")
            }
            if (newsletter.value != newUser.newsletter) {
                newsletter.set(newUser.newsletter)
            }
            // Cleared only on a successful reply; failed updates keep the flag, so a later
            // non-forced updateUser tries again.
            clearServerUpdateRequired()
        }

        // onDone runs on the caller's dispatcher, which is Dispatchers.IO for the launched
        // updates.
        onDone?.invoke()
    }

    /**
     * Startup order: store the messaging token, reload a guest user, register the auth listener,
     * run bootUser, then set the Crashlytics keys and the push subscription.
     */
    suspend fun initFirebase() {
        Logger2.debug("initFirebase... ${FirebaseApp.getInstance().options.applicationId}")

        try {
            // Failing to fetch the token is only logged; startup goes on without storing a token.
            val token: String? = FirebaseMessaging.getInstance().token.awaitTask()
            if (token != null) {
                RemoteConfigPrefs.setFirebaseMessagingId(token)
            }
        } catch (e: Exception) {
            Logger2.exception(e)
        }
        // Only guest users (isInvalidEmail) on an eligible device are reloaded, so Firebase holds
        // fresh state before handleUser reads it.
        if (currentUser != null && isGuestUser() && isFirebaseDeviceEligible()) {
            firebaseUser?.reload()?.awaitTask()
        }
        // adding onAuthStateChangedListener so we can react to any user changes
        FirebaseAuth.getInstance().addAuthStateListener { auth -> onAuthenticationStateChanged(auth) }
        // Firebase calls an auth-state listener once when it is registered, so handleUser can be
        // entered by both the listener and bootUser; authMutex makes them run one after the other.
        bootUser()
        Logger2.debug("OkHttpClient: --> INIT USER DONE")
        Logger2.debug("initFirebase done...")
        // Set after bootUser so userIdServer reflects a server user that was just created or
        // updated.
        setCrashlyticsKeys()
        subscribeRemoteConfigPush()
    }

    /**
     * The registered flag is set only in the success listener, so a failed subscription is tried
     * again on the next call.
     */
    fun subscribeRemoteConfigPush() {
        if (!RemoteConfigPrefs.remoteConfigPushRegistered.valueOrDefault) {
            Logger2.debug("Remote config push registration needed")
            FirebaseMessaging
                    .getInstance()
                    .subscribeToTopic(PushType.REMOTECONFIG.name)
                    .addOnSuccessListener {
                        Logger2.debug("Remote config push registration complete")
                        RemoteConfigPrefs.remoteConfigPushRegistered.set(true)
                    }
                    .addOnFailureListener {
                        Logger2.debug("Remote config push registration failed")
                        Logger2.warn(it)
                    }
        }
    }

    /**
     * loginSource comes from the last startLogin call and may be null.
     */
    fun onLoginAborted() {
        analytics.logEventWithPairs(
                "login_aborted",
                "from" to loginSource?.enumToString(),
        )

        Logger2.debug("user login aborted")
    }

    /**
     * Values that are null are skipped, and any exception is logged so it never interrupts
     * startup.
     */
    fun setCrashlyticsKeys() {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("country", Locale.getDefault().country)
            crashlytics.setCustomKey("language", Locale.getDefault().language)
            crashlytics.setCustomKey("userIdServer", serverUserId)
            // isPremium reads premiumLiveData's current value, so it reports false until that
            // LiveData has a value.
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
     * Returns false without launching anything when the device is not eligible. Otherwise it
     * builds a FirebaseUI sign-in intent with Google, Facebook (asking for email) and email
     * sign-in that allows new accounts and requires a name, and returns true.
     */
    fun startLogin(
            loginEvent: LoginEvent
    ): Boolean {

        loginSource = loginEvent.source
        val source = loginEvent.source.enumToString()
        val activity = loginEvent.activity

        if (!activity.isDeviceEligible()) {
            analytics.logEventWithPairs(
                    "login_abort_no_internet", "from" to source
            )
            return false
        }

        analytics.logEventWithPairs("login_start", "from" to source)
        val providers = ArrayList<AuthUI.IdpConfig>()
        providers.add(AuthUI.IdpConfig.GoogleBuilder().build())
        providers.add(AuthUI.IdpConfig.FacebookBuilder().setPermissions(listOf("email")).build())
        providers.add(AuthUI.IdpConfig.EmailBuilder()
                .setActionCodeSettings(activity.createDefaultActionCodeSettings())
                .setAllowNewAccounts(true)
                .setRequireName(true)
                .build())

        // setIsSmartLockEnabled takes two flags, for credentials and for hints, and both are
        // turned on.
        val authUiInstance = AuthUI.getInstance().createSignInIntentBuilder()
                .setTheme(R.style.AppTheme_Login)
                .setLogo(R.mipmap.ic_launcher_round)
                .setAvailableProviders(providers)
                .setIsSmartLockEnabled(
                        true, true
                )
        val intent = authUiInstance.setTosAndPrivacyPolicyUrls(
                RemoteConfigPrefs.getTerms(), RemoteConfigPrefs.getPrivacy()
        ).build()

        // Stored before the launch so the login can be recognised when its result comes back
        // through handleUser.
        this.loginEvent = loginEvent
        activity.signInLauncher.launch(intent)
        return true
    }

    /**
     * Writes the pref and the analytics property only when the level changes; Level.MOD is
     * reported as "mod".
     */
    fun updateUserLevel(level: Level?) {
        if (level == null) {
            return
        }
        if (RemoteConfigPrefs.getUserLevel() != level) {
            Logger2.debug("auth state: user level updated to $level")
            RemoteConfigPrefs.setUserLevel(level)
            analytics.setUserProperty2("level", level.name.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Without force, returns early unless a server update is flagged. When no server id exists,
     * updatedOrCreateUserAsync creates the user instead, and onDone and onError are not called on
     * that path.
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
        // updateJob is replaced at once, so a call made right after this one cancels this job.
        updateJob = AppScopes.scope().launch(Dispatchers.IO) {
            updatedOrCreateUserAsync(force, previousJob, onDone, onError)
        }
    }

    /**
     * Unlike updateUser, there is no update-required or server-id check; the previous job is
     * cancelled and awaited, then only statusMessage is sent.
     */
    fun updateUserStatus(
            statusMessage: String,
            onError: ((ErrorResponse?) -> Unit)?,
            onDone: (() -> Unit)?) {
        val previousJob = this.updateJob
        this.updateJob = applicationScope.launch(Dispatchers.IO) {
            previousJob?.cancelAndJoin()
            val response = userService.usersUpdateAsync(UserUpdateRequest(statusMessage = statusMessage))
            // Anything other than a success response passes a null body, which sends the parsed
            // error to onError.
            handleUserUpdateResponse((response as? ApiSuccessResponse)?.body, onDone, response, onError)
        }
    }

    /**
     * Same flow as updateUserStatus, but only displayName is set on the request.
     */
    fun updateDisplayName(
            displayName: String,
            onError: ((ErrorResponse?) -> Unit)?,
            onDone: (() -> Unit)?) {
        val previousJob = this.updateJob
        this.updateJob = applicationScope.launch(Dispatchers.IO) {
            previousJob?.cancelAndJoin()
            val response = userService.usersUpdateAsync(UserUpdateRequest(displayName = displayName))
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
        // Without a server id (-1), the user is created and the method returns before force,
        // previousJob or the callbacks are used.
        if (!hasServerId()) {
            createUser()
            return
        }

        // The early returns above and here come before the cancellation, so on those paths the
        // previous job is left running.
        if (!force) {
            if (!RemoteConfigPrefs.isServerUpdateRequired()) {
                Logger2.debug("no user update needed")
                return
            }
        } else {
            Logger2.debug("OkHttpClient force user update old completed:${previousJob?.isCompleted}")
        }

        try {
            if (previousJob != null) {
                try {
                    previousJob.cancelAndJoin()
                } catch (e: Exception) {
                    Logger2.exception(e)
                }
            }

            // Called without a request argument, unlike the status and name updates.
            val response = userService.usersUpdateAsync()
            // Success gives the body; empty and error responses give null after the error is
            // logged and reported to analytics.
            val body: UserResult? = when (response) {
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
            // An exception reaches onError as null, so callers cannot tell it apart from an
            // unparseable server error.
            onError?.invoke(null)
        }
    }

    /**
     * Simple method called when the login handshake was done.
     */
    suspend fun onLoginResult(loginEvent: LoginEvent?) {
        // A null event is a no-op; handleUser passes the stored loginEvent, which may already be
        // cleared.
        if (loginEvent == null) {
            return
        }
        val currentFirebaseUser = firebaseUser
        val activity = loginEvent.activity
        val onSuccess = loginEvent.onSuccess
        val onFailure = loginEvent.onFailure
        // The callbacks are copied and the event is cleared before any suspension, so a following
        // auth change does not handle the same login twice.
        clearLoginEvent()

        // Only a signed-in, non-anonymous user counts as a successful login; an anonymous or
        // missing user calls onFailure.
        if (currentFirebaseUser != null && !currentFirebaseUser.isAnonymous) {
            analytics.setUserProperty2("sign_up_method", currentFirebaseUser.providerData.firstOrNull()?.providerId)
            analytics.logEventWithPairs("login",
                    "sign_up_method" to currentFirebaseUser.providerData.firstOrNull()?.providerId,
                    "from" to loginSource?.enumToString(),
                    "name" to currentFirebaseUser.providerData.firstOrNull()?.displayName
            )

            if (!currentFirebaseUser.isEmailVerified) {
                // Verification mail is sent in its own coroutine so the server update does not
                // wait for it.
                applicationScope.launch {
                    sendEmailVerification(activity)?.awaitTask()
                }
            }

            // onSuccess runs only after the forced update applies successfully; a failed update
            // calls neither onSuccess nor onFailure.
            updatedOrCreateUserAsync(force = true, onDone = { onSuccess() })
            return
        }
        Logger2.debug("user login failed")
        analytics.logEventWithPairs("login_failed")
        onFailure()
    }

    /**
     * Handles the current user once at startup, then asks the token keeper to check the auth
     * token.
     */
    private suspend fun bootUser() {
        handleUser(firebaseUser)
        authTokenKeeper.checkAuthToken()
    }

    private suspend fun createUser() {
        val response = userService.usersCreateAsync()
        val body: UserResult? = when (response) {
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

        // A missing body or a userId of 0 or less counts as failure; userIdPref then stays at its
        // old value (e.g. -1), so the next update tries to create the user again.
        if (body == null || body.userId <= 0) {
            Logger2.error("[EMERGENCY] sever error user create")
            val responseError = response.toErrorResponse()

            if (responseError != null) {
                Logger2.error("user create failed: $responseError")
            } else {
                Logger2.error("user create failed unknown error: ${response.toApiErrorResponse()}")
            }
            return
        }

        // Storing the id makes hasServerId true, so later updates go through usersUpdateAsync.
        RemoteConfigPrefs.userIdPref.set(body.userId)
    }

    /**
     * Fire-and-forget wrapper around createUser; failures are only logged.
     */
    fun createUserAsync() {
        AppScopes.scope().launch {
            createUser()
        }
    }

    /**
     * True only when all three hold: a non-anonymous user, a null or empty email, and a pending
     * login in login mode.
     */
    fun isNewEmailUser(firebaseUser: FirebaseUser): Boolean {
        return !firebaseUser.isAnonymous && firebaseUser.email.isNullOrEmpty() && loginEvent?.isLoginMode == true
    }

    /**
     * Stored as the string "true" or "false".
     */
    fun trackLogin(loggedIn: Boolean) {
        analytics.setUserProperty2("login", loggedIn.toString())
    }

    fun clearLoginEvent() {
        loginEvent = null
    }

    /**
     * Each change starts its own coroutine; authMutex inside handleUser runs them one at a time.
     */
    fun onAuthenticationStateChanged(auth: FirebaseAuth): Job {
        return AppScopes.scope().launch {
            handleUser(auth.currentUser)
        }
    }

    /**
     * Only signs out of Firebase; unlike signOut, it resets no prefs and restores nothing on
     * failure.
     */
    fun logout(activity: Activity, onDone: (() -> Unit)? = null) {
        AppScopes.scope().launch {
            AuthUI.getInstance().signOut(activity).awaitTask()
            onDone?.invoke()
        }
    }

    fun checkAuthToken() {
        authTokenKeeper.checkAuthToken()
    }

    companion object {
        /**
         * Written by handleUser, refreshUser and the init observer; outside code can only read it.
         */
        var currentUser: FUser? = null
            private set

        var fcmToken: String? = null

        var installationId: String? = null

        /**
         * Lives in the companion, so every UserUtil instance shares one lock.
         */
        private val authMutex = Mutex()

        private val authUserLiveData: LiveData<FUser?> = FUser.userLiveData

        val userLiveData: LiveData<FUser?> = FUser.userLiveData

        /**
         * Read once when the companion is first used, which needs the default FirebaseApp to be
         * initialized by then.
         */
        var deviceId: String? = DeviceIds.getAndroidId(FirebaseApp.getInstance().applicationContext.contentResolver)
            private set

        /**
         * True only for a plain-account user; a null user gives false.
         */
        val loggedInLiveData: LiveData<Boolean> = authUserLiveData.map {
            it != null && it.isPlainAccount()
        }

        /**
         * Also true for users with an invalid email, which is the same check isGuestUser uses.
         */
        val loggedInOrAnonLiveData: LiveData<Boolean> = authUserLiveData.map {
            it != null && (it.isPlainAccount() || it.isInvalidEmail())
        }

        /**
         * The stored avatar path is resolved to a file URL; a null path stays null.
         */
        val avatarUrlLiveData: LiveData<String?> =
                RemoteConfigPrefs.proUserAvatar.asLiveData().map {
                    it?.let { path -> path.resolveFileUrl() }
                }

        val premiumLiveData: LiveData<Boolean> = com.ixrito.app.util.UserUtil.getFlagLiveData()

        /**
         * Launched on the main dispatcher because observeForever must be called on the main
         * thread. The installation id arrives asynchronously and stays null until it does or if
         * the request fails.
         */
        init {
            AppScopes.scope().launch(Dispatchers.Main) {
                FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Logger2.debug("Installation ID: ${task.result}")
                        installationId = task.result
                    } else {
                        Logger2.error("Installations ID Unable to get Installation ID")
                    }
                }
                FUser.userLiveData.observeForever { user ->
                    currentUser = user
                    Logger2.debug("Auth state serverId: $serverUserId user: $user")
                }
            }
        }

        /**
         * Ads stay off until the app was used for the configured number of sessions or days.
         */
        fun shouldShowAd(): Boolean {
            // With no app info, ads are shown. When either threshold is 0, ads are shown.
            // Otherwise, for minDays 7 and an app age of 8 days, the result is true; when neither
            // value exceeds its limit, mediationActive is set to false and the result is false.
            val appAge = getAppInfo() ?: return true
            val config = RemoteConfigPrefs.getMediationSessionConfig()
            if (config.minDays != 0 && config.minSession != 0) {
                if (appAge.interstitialShownTimestamp > config.minSession) {
                    return true
                }
                if (appAge.daysBetweenFirstInstallAndNow > config.minDays) {
                    return true
                }
                RemoteConfigPrefs.mediationActive.set(false)
                return false
            }
            return true
        }

        /**
         * Reloads from Firebase, then replaces currentUser and saves it to prefs; it does not take
         * authMutex and returns null when no one is signed in.
         */
        suspend fun refreshUser(): FUser? {
            FirebaseAuth.getInstance().currentUser?.reload()?.awaitTask()
            val user = FirebaseAuth.getInstance().currentUser?.toFUser()
            currentUser = user
            user?.saveToPrefs()
            return user
        }

        /**
         * Returns false when there is no current user; the same holds for isOwnerUser and
         * isAuthenticatedUser.
         */
        fun isGuestUser(): Boolean {
            return currentUser?.isInvalidEmail() ?: false
        }

        fun isOwnerUser(): Boolean {
            return currentUser?.isActionRequired() ?: false
        }

        fun isModerator(): Boolean {
            return RemoteConfigPrefs.getUserLevel() == Level.MOD
        }

        fun isPremium(): Boolean {
            return premiumLiveData.value == true
        }

        /**
         * Returns null when no Firebase user is signed in.
         */
        fun sendEmailVerification(context: Context): Task<Void>? {
            return firebaseUser?.sendEmailVerification(context.createDefaultActionCodeSettings())
        }

        fun isAdmin(): Boolean {
            return RemoteConfigPrefs.getUserLevel() == Level.ADMIN
        }

        fun isAuthenticatedUser(): Boolean {
            return currentUser?.isPlainAccount() ?: false
        }

        val displayName: String?
            get() = RemoteConfigPrefs.userDisplayName.value.emptyToNull()

        val statusMessage: String?
            get() = RemoteConfigPrefs.userStatusMessage.value.emptyToNull()

        val avatarUrl: String?
            get() = RemoteConfigPrefs.proUserAvatar.valueOrDefault.resolveFileUrl()

        /**
         * Returns the stored messaging token that initFirebase writes, not an auth id.
         */
        val userId: String?
            get() = RemoteConfigPrefs.firebaseMessagingId.value

        val firebaseUser: FirebaseUser?
            get() = FirebaseAuth.getInstance().currentUser

        fun isAdsDisabled(): Boolean {
            return RemoteConfigPrefs.adsDisabled.valueOrDefault
        }

        val isNotificationsEnabled: Boolean
            get() = RemoteConfigPrefs.newsletter.valueOrDefault

        /**
         * -1 means no server user, as written by signOut and tested by hasServerId.
         */
        val serverUserId: Int
            get() = RemoteConfigPrefs.userIdPref.valueOrDefault

        fun hasServerId(): Boolean = serverUserId != -1

        /**
         * It calls shouldShowAd, which may set mediationActive to false as a side effect.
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

        /**
         * The FUser's hashCode as a string, or null without a user.
         */
        val userHash: String?
            get() = currentUser?.hashCode()?.toString()

        /**
         * Prefers the live Firebase uid and falls back to the cached user's uid.
         */
        val userIdFirebase: String?
            get() = FirebaseAuth.getInstance().currentUser?.uid ?: currentUser?.uid
    }
}
