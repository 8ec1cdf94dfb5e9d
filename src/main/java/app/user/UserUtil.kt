package app.user

import app.launch.AsyncInitializer
import app.log.Logger
import app.model.UserResponse
import app.pref.Pref
import app.request.UserUpdateRequest
import app.settings.RemoteConfigPrefs
import app.util.awaitTask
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

class UserUtil {
    // send email verification link after user login
    suspend fun loginVerificationEmail(activity: HomeActivity) {
        // A null task is not awaited and is logged as null.
        val task = onRemoteConfigPushRegistered(activity)
        if (task != null) awaitTask(task)
        Logger.info("user logged in, send email verification link: ${task?.isSuccessful} ")
    }

    suspend fun signOut(activity: Activity, callback: (() -> Unit)?) {
        // if user was admin or moderator, set user back to normal user
        val userLevel = RemoteConfigPrefs.getUserLevel()
        if (userLevel == Level.ADMIN || userLevel == Level.MOD) {
            RemoteConfigPrefs.setUserLevel(Level.NORMAL)
        }
        // remove user id
        val oldUserIdDoublePrecautionary = getUserId()
        // The id is cleared before sign-out starts and is put back in the else branch on failure.
        RemoteConfigPrefs.userIdPref().setAsync(-1)

        val task = AuthUI.getInstance().signOut(activity)
        awaitTask(task)
        if (task.isSuccessful) {
            // These resets run only after a successful sign-out; a failed one leaves them as they
            // were.
            RemoteConfigPrefs.getUserBannedUntil().setAsync(0L)
            RemoteConfigPrefs.setUploadLevel(UploadLevel.NOT_TRUSTED)
            RemoteConfigPrefs.getProUserAvatar().set("")
            // The callback always runs on the main thread, whatever context the caller used.
            withContext(Dispatchers.Main) {
                callback?.invoke()
            }
            Logger.info("Firebase Logout and resign in as anonymous finished")
        } else {
            Logger.warn("Firebase logout error")
            // if an error occurs, we reset all this stuff above to the old values
            RemoteConfigPrefs.userIdPref().setAsync(oldUserIdDoublePrecautionary)
            // Restores the level read before any downgrade, so a failed sign-out keeps admin or
            // moderator rights.
            RemoteConfigPrefs.setUserLevel(userLevel)
        }
    }

    class PurchasesUserSync(val user: Ref.ObjectRef<FirebaseUser?>) : (UserUtil) -> Unit {
        override fun invoke(p1: UserUtil) {
            val loggedInUser = user.element
            // Purchases is only logged in when a user exists and initialization has finished; the
            // ref is read at call time, so the latest user is used.
            if (loggedInUser != null && AsyncInitializer.initialized().getValue() == true) {
                // Skips logIn when Purchases already has this uid.
                if (Purchases.sharedInstance.appUserID != loggedInUser.uid) {
                    Purchases.sharedInstance.logIn(loggedInUser.uid, UserIdUpdateCallback(user))
                }
            }
        }

        class UserIdUpdateCallback(val user: Ref.ObjectRef<FirebaseUser?>) : LogInCallback {
            override fun onError(error: PurchasesError) {
                Logger.info("Purchases -> userId updated failed ${user.element!!.uid} - ${error.message}")
            }

            override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                Logger.info("Purchases -> userId updated to ${user.element!!.uid}")
            }
        }
    }

    class LiveDataSetter<T>(val data: MutableLiveData<T>) : (T) -> Unit {
        override fun invoke(p1: T) {
            data.postIfChanged(p1)
        }
    }

    class PrefObserver<T>(val pref: Pref<T>) : Observer<T?> {
        override fun onChanged(t: T?) {
            // Null values are never written, so the pref keeps its last non-null value.
            t?.let {
                pref.set(it)
            }
        }
    }

    fun <T> prefLiveData(data: MutableLiveData<T>, pref: Pref<T>) {
        // Seeded from the pref before either direction is wired.
        data.value = pref.getValueOrDefault()
        // Pref changes are posted to the LiveData, and LiveData changes are written back to the
        // pref.
        pref.setOnChange(LiveDataSetter(data))
        data.observeForever(PrefObserver(pref))
    }

    class FlowLiveDataSetter<T>(val data: MutableLiveData<T>) : (T) -> Unit {
        override fun invoke(p1: T) {
            data.postIfChanged(p1)
        }
    }

    class PrefFlowObserver<T>(val pref: Pref<T>) : Observer<T?> {
        override fun onChanged(t: T?) {
            t?.let {
                pref.set(it)
            }
        }
    }

    fun <T> prefFlowLiveData(data: MutableLiveData<T>, pref: Pref<T>) {
        data.value = pref.getValueOrDefault()
        pref.setOnChange(FlowLiveDataSetter(data))
        data.observeForever(PrefFlowObserver(pref))
    }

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
        try {
            // The previous observer is cancelled and awaited so it can't race this update; a
            // failure here is only logged and the update still goes ahead.
            mayBeObserver?.let { observer ->
                observer.cancelAndJoin()
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        try {
            val service = user.getUserService()
            val request = UserUpdateRequest(statusMessage = newUserMessage)
            val response = service.updateUser(request)
            val statisticsUtil = user.getAnalytics()
            val successUser = when (response) {
                is ApiSuccessResponse -> response.body
                is ApiEmptyResponse -> null
                is ApiErrorResponse -> {
                    val errorResponse = response.toErrorResponse()
                    // Uses the parsed error code's enum name when the error body parses, otherwise
                    // the raw error message.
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
                    // Any error response yields a null user, which is passed on together with the
                    // response.
                    null
                }
            } as UserResponse?
            user.handleUserUpdateWith(successUser, backgroundAction, response, alertFailureAction)
        } catch (e: Exception) {
            // Any thrown exception reports failure with a null error, since no error response
            // exists.
            Logger.error(e)
            alertFailureAction?.invoke(null)
        }
    }
}
