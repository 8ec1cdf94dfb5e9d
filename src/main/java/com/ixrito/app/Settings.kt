/*
 * Holds the app's persisted settings as Pref fields, plus one transient server list, in a single
 * object that is initialized on first access. Most reads go through valueOrDefault and most writes
 * through set, and counter helpers add one to a stored Long. A few prefs are mirrored into
 * LiveData by postLiveDataIfChanged, which links the pref's callback and a forever observer so
 * that changes flow both ways. Some of those mirrors are mapped into enums or a banner flag.
 * Boolean feature switches come from app resources, read through the default FirebaseApp's
 * context.
 */
package com.ixrito.app

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.firebase.FirebaseApp
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.util.DistributedFileServers
import com.ixrito.app.util.ext.postIfChanged
import com.ixrito.quotes.R
import com.cyrolia.pref.Pref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale

/**
 * Fields initialize in declaration order on first access, so the thread that first touches
 * Settings decides whether the LiveData mirrors get their value at once or later on the main
 * thread.
 */
object Settings {
    // Transient data
    var fileServers = DistributedFileServers(emptyList())
        set(value) {
            field = value

            // Replacing the list hands serversAvailable true when the new list reports at least
            // one server and false otherwise, through postIfChanged.
            serversAvailable.postIfChanged(value.getServerCount() > 0)
        }

    /**
     * Starts false, changes only through the fileServers setter, and is not stored.
     */
    val serversAvailable = MutableLiveData(false)

    // /Transient data

    val helpText = Pref<Boolean>("helptext", false, false)

    val adsShownBefore = Pref<Boolean>("adsShownBefore", true, false)
    val userPii = Pref<Boolean>("userPII", false, false)
    /**
     * The count also serves as the session number that showBannerLiveData compares against
     * hideBannerSession.
     */
    val appStarts = Pref<Long>("appstarts", 0, false)

    val canStartGdprProcess = Pref<Boolean>("canStartGdprProcess", false, false)
    val showConsentOnNextLaunch = Pref<Boolean>("showConsentOnNextLaunch", false, false)

    val localeList = Pref<String>("locale_list", "", false)

    val serverHost = Pref<String>("server_host", "", false)
    private val serverUrlLastSync = Pref<Long>("serverUrlBaseLastSync", 0, false)

    val userId = Pref<Int>("userId", -1, false)
    /**
     * Writing a non-null Int here also stores it in userId through the observer that
     * postLiveDataIfChanged installs, while null is never written back.
     */
    val userIdLiveData: MutableLiveData<Int?> = userId.postLiveDataIfChanged()

    internal val userLevelPref = Pref<Int>("userLevel", Level.NORMAL.ordinal, false)

    /**
     * The level is stored as its enum ordinal, and a null pref value maps to NORMAL's ordinal
     * before Level.from turns the number into a level.
     */
    val userLevelLiveData: LiveData<Level> = userLevelPref.postLiveDataIfChanged().map {
        Level.from(it ?: Level.NORMAL.ordinal)
    }

    val onboarded = Pref<Boolean>("onboarded", false, false)
    val shouldShowSelectThemeDialog = Pref<Boolean>(
        "shouldShowSelectThemeDialog",
        true, false
    )
    val adminIgnorePurchaseEvents = Pref<Boolean>("adminIgnorePurchaseEvents", false, true)
    val registerForRemoteConfigPush = Pref<Boolean>("registerForRemoteConfigPush1", false, true)

    val firebaseMessagingId = Pref<String>("firebase_messaging_id", "", true)

    val detailIntroductionShown = Pref<Boolean>("detailIntroductionShown", false, true)
    val invited = Pref<Boolean>("invited", false, true)
    val premiumDialogShown = Pref<Boolean>("premium_dialog_shown_1", false, true)

    /** The pro state that PremiumStateSaver saves (bought, or an admin's switch), kept beside the user level. */
    val isPro = Pref<Boolean>("isPro", false, false)

    val notificationDialogUploadShown = Pref<Boolean>("notification_dialog_upload_shown", false, true)
    val notificationDialogCommentShown = Pref<Boolean>("notification_dialog_comment_shown", false, true)
    val notificationDialogLoginShown = Pref<Boolean>("notification_dialog_login_shown", false, true)
    val notificationDialogMainShown =
        Pref<Int>("notification_dialog_main_shown", 0, true)
    val notificationDialogOnboardingShown = Pref<Boolean>("notification_dialog_onboarding_shown", false, true)

    val videoSoundEnabled = Pref<Boolean>("video_sound_enabled", false, true)

    val rated = Pref<Boolean>("rated", false, true)

    val newsletter = Pref<Boolean>(
        "newsletter",
        false, true
    )

    val notificationEnabled = Pref<Boolean>("notificationEnabled", true, true)
    val notificationPrivateEnabled = Pref<Boolean>("notificationPrivateEnabled", true, true)
    val notificationDailyEnabled = Pref<Boolean>("notificationDailyEnabled", true, true)

    val userDisplayName = Pref<String>("userDisplayName", "", true)
    val userStatusMessage = Pref<String>("userStatusMessage", "", true)
    val proUserAvatar = Pref<String>("proUserAvatar", "", true)

    val sound = Pref<String>("sound", "", true)

    val acceptUploadRules = Pref<Boolean>("acceptUploadRules1", false, true)

    val userBannedUntil = Pref<Long>("userBannedUntil", 0,true)

    val followInfoShowCount = Pref<Long>("followInfoShowCount", 0, true)

    internal val uploadLevelPref = Pref<Int>("uploadLevel", UploadLevel.NOT_TRUSTED.ordinal, true)

    /**
     * As with the user level, a null pref value falls back to NOT_TRUSTED's ordinal before the
     * number becomes an UploadLevel.
     */
    val uploadLevelLiveData: LiveData<UploadLevel> = uploadLevelPref.postLiveDataIfChanged().map {
        UploadLevel.from(it ?: UploadLevel.NOT_TRUSTED.ordinal)
    }

    // The session (app start count) in which the ad banner was hidden for the user
    val hideBannerSession = Pref<Long>("hideBannerSession", -1, true)

    /**
     * The result is true unless the stored session equals the current app start count. For
     * example, hideBannerSession 5 with appStarts 5 hides the banner, and appStarts 6 shows it
     * again. appStarts is read only when hideBannerSession emits, so an app start alone does not
     * push a new value.
     */
    val showBannerLiveData: LiveData<Boolean> = hideBannerSession.postLiveDataIfChanged().map {
        val appStartsValue = appStarts.valueOrDefault
        it == null || it != appStartsValue
    }

    val itemsVoted = Pref<Long>("items_voted", 0, true)
    val commentsVoted = Pref<Long>("comments_voted", 0, true)
    private val itemsShared = Pref<Long>("items_shared", 0, true)
    private val itemsDownloaded = Pref<Long>("items_downloaded", 0, true)
    val itemsUploaded = Pref<Long>("itemsuploaded", 0, true)
    private val comments = Pref<Long>("comments", 0, true)

    val gdprInterval = Pref<Int>("gdprInterval", 0, true)

    val referrerHash = Pref<String>("referrerHash", "", true)

    val interstitialShownTimestamp = Pref<Long>("interstitialShownTimestamp", 0, true)

    val mediationEnabled = Pref<Boolean>("mediationEnabled", true, true)

    internal val serverUpdateRequired = Pref<Boolean>("server_update_req", true, true)
    /**
     * Mirrors the flag that setVersionCode, setFirebaseMessagingId and requestServerUpdate raise
     * and that clearServerUpdateRequest lowers; the pref's default is true.
     */
    val serverUpdateLiveData: MutableLiveData<Boolean?> = serverUpdateRequired.postLiveDataIfChanged()

    private val versionCode = Pref<Int>("versioncode", 0, true)

    val adminShowAdImpressions = Pref<Boolean>("adminShowAdImpressions", false, true)

    val adDebugInfo = Pref<Boolean>("adDebugInfo", false, true)

    /** Set when a tester turned the ad inspector off; HomeActivity then does not open it at start. */
    val adInspectorDisabled = Pref<Boolean>("adInspectorDisabled", false, true)

    val appConfigStatusForceUpdated = Pref<Boolean>("app_config_status_force_updated", false, true)

    fun isCommentsAllowed(): Boolean {
        return isResource(R.bool.app_setting_allow_comments)
    }

    fun isSharesCombined(): Boolean {
        return isResource(R.bool.app_settings_combine_shares)
    }

    val userLevel: Level
        get() = Level.from(userLevelPref.valueOrDefault)

    /**
     * A non-empty stored locale_list string is returned as is. Otherwise the first entry of
     * languages_id goes through Locale, so only its normalized language part is returned. An empty
     * array makes first() throw NoSuchElementException.
     */
    fun getLanguage2(context: Context): String {
        localeList.value?.let {
            if (it.isNotEmpty()) return it
        }

        // No stored language: fall back to the first configured one
        val languageId = context.resources.getStringArray(R.array.languages_id).first()
        return Locale(languageId).language
    }

    /**
     * Adds one, stores the result and returns it, so 3 becomes 4 and 4 is returned; the increment
     * functions below store the new count without returning it.
     */
    fun Pref<Long>.incrementPref(): Long {
        val newValue = valueOrDefault + 1L
        set(newValue)
        return newValue
    }

    fun incrementAppStarts() {
        appStarts.set(appStarts.valueOrDefault + 1)
    }

    fun incrementComments() {
        comments.set(comments.valueOrDefault + 1)
    }

    fun incrementItemsDownloaded() {
        itemsDownloaded.set(itemsDownloaded.valueOrDefault + 1)
    }

    fun incrementItemsShared() {
        itemsShared.set(itemsShared.valueOrDefault + 1)
    }

    fun incrementItemsUploaded() {
        itemsUploaded.set(itemsUploaded.valueOrDefault + 1)
    }

    /**
     * Zero is the default, so this stays true until saveServerUrl records a sync time.
     */
    fun isServerUrlUnsynced(): Boolean {
        return serverUrlLastSync.valueOrDefault == 0L
    }

    fun isOnlyNewStream(): Boolean = isResource(R.bool.app_setting_only_new_stream)

    // Versioncode (Server), only trigger serverUpdate on diff
    fun setVersionCode(value: Int) {
        // Compares against the stored value, which defaults to 0. With 41 stored, a value of 42
        // writes 42 and raises the flag, while passing 42 again changes nothing.
        if (versionCode.valueOrDefault != value) {
            versionCode.set(value)
            serverUpdateRequired.set(true)
        }
    }

    // Firebase Cloud Messaging ID, only trigger serverUpdate on diff
    fun setFirebaseMessagingId(id: String) {
        // An equal id leaves both prefs untouched, so repeated token reports do not request
        // another server update.
        if (firebaseMessagingId.valueOrDefault != id) {
            firebaseMessagingId.set(id)
            serverUpdateRequired.set(true)
        }
    }

    fun requestServerUpdate() {
        serverUpdateRequired.set(true)
    }

    fun clearServerUpdateRequest() {
        serverUpdateRequired.set(false)
    }

    fun setUserLevel(level: Level) {
        userLevelPref.set(level.ordinal)
    }

    fun saveServerUrl(url: String) {
        serverHost.set(url)
        // Recording the current time makes isServerUrlUnsynced return false from now on.
        serverUrlLastSync.set(System.currentTimeMillis())
    }

    fun setUploadLevel(level: UploadLevel) {
        uploadLevelPref.set(level.ordinal)
    }

    // The premium dialog can be shown as long as it has not been shown yet
    fun shouldShowPremiumDialog(): Boolean {
        // Returns the negation of premiumDialogShown, so a pref that was never set counts as not
        // shown.
        return if (premiumDialogShown.valueOrDefault) {
            false
        } else {
            true
        }
    }

    /**
     * Reads a boolean resource through the default FirebaseApp's application context, so that app
     * must be initialized before any of the resource-backed switches are called.
     */
    private fun isResource(resourceId: Int): Boolean {
        FirebaseApp.getInstance().applicationContext.resources.run {
            return this.getBoolean(resourceId)
        }
    }

    // LiveData bound both ways to the pref; it is set up on the main thread,
    // from other threads the setup is moved there
    private fun <T : Any> Pref<T>.postLiveDataIfChanged(): MutableLiveData<T?> {
        val pref = this
        val liveData = MutableLiveData<T?>()
        // On the main thread the initial value is set synchronously, so callers see the stored
        // value as soon as the LiveData is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = pref.valueOrDefault
            // Each pref change is handed to liveData.postIfChanged; assigning callback here
            // replaces any callback the pref had before.
            pref.callback = { value: T? ->
                Timber.d("[CHANGE] ${pref.key} value: ${liveData.value}")
                liveData.postIfChanged(value)
            }
            // This writes a non-null LiveData value back to the pref when the pref holds another one,
            // so the pref's own change coming back (a stale -1 after a newer id) is not written again.
            liveData.observeForever { value ->
                if (value != null && value != pref.value) {
                    Timber.d("[LIVE] ${pref.key} value: ${liveData.value}")
                    pref.set(value)
                }
            }
        } else {
            // Off the main thread, the returned LiveData stays empty and the pref gets no callback
            // until this coroutine runs on Dispatchers.Main. GlobalScope ties the launch to no
            // scope that could cancel it.
            GlobalScope.launch {
                Timber.d("[INIT ASYNC] ${pref.key}")

                withContext(Dispatchers.Main) {
                    liveData.value = pref.valueOrDefault
                    pref.callback = { value: T? ->
                        liveData.postIfChanged(value)
                    }
                    // The async branch installs the same write-back rule as the main-thread
                    // branch, without its logging.
                    liveData.observeForever { value ->
                        if (value != null && value != pref.value) {
                            pref.set(value)
                        }
                    }
                }
            }
        }
        return liveData
    }

    fun isUploadPrivateProfileButtonEnabled(): Boolean {
        return isResource(R.bool.app_setting_upload_btn_private_profile)
    }

    fun isUploadTitleEnabled(): Boolean {
        return isResource(R.bool.app_setting_upload_title)
    }

    /**
     * The default is AppCompatDelegate's follow-system night mode constant, stored as an Int like
     * the other modes.
     */
    val appTheme = Pref<Int>("app_theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, false)
}
