/*
 * Holds a signed-in user's profile, built from a Firebase user, and persists it as one string
 * preference. saveToPreferences writes that string. load reads it once, and fUser exposes it as
 * LiveData. Both parse it with Gson back into FUser.
 */
package com.ixrito.core.data.db.user.model

import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.map
import app.util.toJson2
import com.cyrolia.pref.Pref
import com.cyrolia.pref.asLiveData
import timber.log.Timber

data class FUser(
    @SerializedName("uid") var uid: String,
    @SerializedName("providerId") var providerId: String,
    @SerializedName("email") var email: String?,
    @SerializedName("anonymous") var anonymous: Boolean,
    @SerializedName("verified") var verified: Boolean,
    @SerializedName("userName") val userName: String?,
    @SerializedName("avatar") val avatar: String?,
) {
    companion object {
        /**
         * This block first runs when fUser's initializer reads pref during companion setup. If
         * construction with false throws, the exception is logged and construction is retried with
         * true.
         */
        private val storedUser: Lazy<Pref<String>> = lazy {
            Timber.d("[displayed] load user information from shared pref")
            try {
                Pref("fuser", "", false)    // may throw an exception
            } catch (e: Exception) {
                Timber.d(e)
                Pref("fuser", "", true)
            }
        }

        private val pref: Pref<String> by storedUser

        fun load(): FUser? {
            // A null stored value yields null without parsing.
            return pref.value?.let { v ->
                Gson().fromJson(v, object : TypeToken<FUser>() {}.type)
            }
        }

        fun fromFirebaseUser(firebaseUser: FirebaseUser): FUser {
            return FUser(
                firebaseUser.uid,
                (firebaseUser.providerData.firstOrNull()?.providerId ?: firebaseUser.providerId)!!,
                firebaseUser.email,
                firebaseUser.isAnonymous,
                firebaseUser.isEmailVerified,
                firebaseUser.displayName,
                firebaseUser.photoUrl?.toString()
            )
        }

        /**
         * Each emitted string is parsed again, so observers get null whenever the stored value is
         * null.
         */
        val fUser = pref.asLiveData().map { v ->
            v?.let { Gson().fromJson<FUser>(it, object : TypeToken<FUser>() {}.type) }
        }
    }

    /**
     * A null argument counts as different. Otherwise data-class equality compares all seven
     * fields.
     */
    fun isDifferentFrom(firebaseUser: FUser?): Boolean {
        return if (firebaseUser == null) {
            true
        } else {
            this != firebaseUser
        }
    }

    /**
     * Stores the toJson2() string under the same preference that load and fUser read.
     */
    suspend fun saveToPreferences() {
        pref.setAsync(toJson2())
    }
}
