/*
 * Sends app events, screen views and user identity to Firebase Analytics, also gives user ids to
 * Crashlytics, and passes logEvent names to AdjustTracker. Each pair-based overload builds a
 * Bundle and ends in the Bundle overload, which writes a numbered line to Logger2 before calling
 * Firebase; the numbers come from a counter shared by every instance. LoginSource is a parcelable
 * enum whose Gson names differ from the names it writes to a Parcel.
 */
package com.ixrito.app.util

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Size
import androidx.core.os.bundleOf

import app.user.AdjustTracker

import app.util.runSafely

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName

import logging.Logger2

class Analytics(val context: Context) {

    /**
     * Events in excludedEvents skip the log line and Firebase, yet every event, excluded or not,
     * is still passed to AdjustTracker.
     */
    fun logEvent(@Size(min = 1L, max = 40L) event: String, bundle: Bundle? = null) {
        if (!excludedEvents.contains(event)) {
            runSafely {
                val i = logCount++
                Logger2.log("log($i): $event (${Thread.currentThread().name}) $bundle")
                firebaseOf().logEvent(event, bundle)
            }
        }
        AdjustTracker.trackEvent(event)
    }

    fun logEvent(
            @Size(min = 1L, max = 40L) event: String,
            vararg pairs: Pair<String, *>?,
    ) {
        val bundle = Bundle()
        for (pair in pairs) {
            // Null pairs and null values are skipped, and values of types not matched below are
            // dropped without notice: ("count" to 3, "id" to null, "ids" to listOf(1)) yields a
            // bundle holding only count = 3.
            val (key, value) = pair ?: continue
            when (value) {
                null -> {
                }
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Array<*> -> {
                    // Each map in the array becomes its own nested Bundle, and together they are
                    // stored as a parcelable array under the pair's key.
                    bundle.runSafely {
                        (value as Array<Map<String, Any>>)
                                .map { map -> map.map { (key, value) -> key to value } }
                                .map { pairs -> bundleOf(*pairs.toTypedArray()) }
                                .toTypedArray()
                                .let { bundle.putParcelableArray(key, it) }
                    }
                }
            }
        }
        // A bundle is always passed, never null, even when no pair was kept and it is empty.
        logEvent(event, bundle)
    }

    /**
     * The null cast selects the Bundle overload instead of the vararg one.
     */
    fun logEventInternal(event: String) = logEvent(event, null as Bundle?)

    fun trackEvent(event: String, vararg pairs: Pair<String, *>?) = logEvent(event, *pairs)

    fun logEventWithPairs(event: String, vararg pairs: Pair<String, *>?) = logEvent(event, *pairs)

    /** An event with one string value, sent under the "value" parameter. */
    fun logEvent(event: String, value: String) = logEvent(event, "value" to value)

    /** A screen view whose name is also its class name, as dialogs report it. */
    fun logView(name: String) = logScreenView(name, name)

    /**
     * Names sent only to AdjustTracker, not to Logger2 or Firebase.
     */
    val excludedEvents = listOf("login")

    /**
     * Calls Firebase's predefined search event directly, so it bypasses excludedEvents, the log
     * counter and AdjustTracker; logShare does the same for the share event.
     */
    fun logSearch(query: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
        firebaseOf().logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
    }

    fun logShare(contentType: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        firebaseOf().logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }

    fun logScreenView(name: String, simpleName: String) {
        val i = logCount++
        Logger2.log("log($i): setCurrentScreen SCREEN_NAME: '$name' SCREEN_CLASS: $simpleName")
        // simpleName goes under the screen class parameter and name under the screen name
        // parameter.
        firebaseOf().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_CLASS to simpleName,
                FirebaseAnalytics.Param.SCREEN_NAME to name,
        ))
    }

    fun setUserId(string: String?) {
        val i = logCount++
        Logger2.log("log($i): userId: $string (${Thread.currentThread().name})")
        // A null id is only written to the log; neither Firebase nor Crashlytics receives
        // anything.
        if (string != null) {
            firebaseOf().setUserId(string)
            FirebaseCrashlytics.getInstance().setUserId(string)
        }
    }

    fun setUserProperty(name: String, value: String?) {
        val i = logCount++
        Logger2.log("log($i): userProperty: $name -> $value (${Thread.currentThread().name})")
        firebaseOf().setUserProperty(name, value)
    }

    fun setUserProperty2(name: String, value: String?) = setUserProperty(name, value)

    /**
     * Looked up on each call from the stored context rather than kept in a field.
     */
    private fun firebaseOf(): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

    /**
     * Gson reads and writes the SerializedName strings, while a Parcel round trip uses the
     * constant's name.
     */
    enum class LoginSource : Parcelable {
        @SerializedName("unknown")
        UNKNOWN,

        @SerializedName("subscribe")
        SUBSCRIBE_TAG,

        @SerializedName("subscribe_user")
        SUBSCRIBE_USER,

        @SerializedName("bookmark")
        BOOKMARK,

        @SerializedName("comment_send")
        COMMENT_SEND,

        @SerializedName("download")
        DOWNLOAD,

        @SerializedName("profile")
        PROFILE,

        @SerializedName("upload")
        UPLOAD,

        @SerializedName("settings")
        SETTINGS,

        @SerializedName("onboarding")
        INTRO,

        @SerializedName("share")
        SHARE;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        class LoginSourceCreator : Parcelable.Creator<LoginSource> {
            /**
             * readString()!! throws on a null string, and valueOf throws on a name that matches no
             * constant.
             */
            override fun createFromParcel(parcel: Parcel) =
                    valueOf(parcel.readString()!!)

            override fun newArray(size: Int) =
                    arrayOfNulls<LoginSource>(size)
        }

        companion object {
            @JvmField // Parcelable needs a static CREATOR field
            val CREATOR: Parcelable.Creator<LoginSource> = LoginSourceCreator()
        }
    }

    companion object {

        val userPropertyKeys = arrayOf("video_sound_enabled", "rated", "newsletter", "uploadLevel")

        /**
         * Shared by all instances and raised by the Bundle logEvent, logScreenView, setUserId and
         * setUserProperty to number their log lines.
         */
        private var logCount = 0
    }
}
