/*
 * Models a signed-in user as a Gson-serializable record built from a Firebase user and stored as
 * JSON in a string preference. The companion opens that preference lazily and mirrors it into a
 * LiveData that writes non-null changes back and decodes the JSON into FUser for observers.
 * loadUser reads and decodes the preference directly, and saveToPrefs stores an instance's JSON.
 * userLiveData is built when the companion is initialized, so the thread that first touches it
 * decides whether setup runs inline or is posted to the main thread.
 */
package user.auth

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.map
import app.util.postIfChanged
import app.util.toJson2
import com.cyrolia.pref.Pref
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FUser(
    @SerializedName("uid") var uid: String,
    @SerializedName("providerId") var providerId: String,
    @SerializedName("email") var email: String?,
    @SerializedName("anonymous") var anonymous: Boolean,
    @SerializedName("verified") var verified: Boolean,
    @SerializedName("userName") val userName: String?,
    @SerializedName("avatar") val avatar: String?
) {

    /**
     * True for null or for any difference in one of the seven fields compared by equals; a copy
     * differing only in avatar counts as different.
     */
    fun differsFrom(other: FUser?): Boolean {
        return other == null || this != other
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FUser

        if (uid != other.uid) return false
        if (providerId != other.providerId) return false
        if (email != other.email) return false
        if (anonymous != other.anonymous) return false
        if (verified != other.verified) return false
        if (userName != other.userName) return false
        if (avatar != other.avatar) return false

        return true
    }

    /**
     * Combines the same fields as equals, with null fields counting as 0, so equal users hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + providerId.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + anonymous.hashCode()
        result = 31 * result + verified.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        return result
    }

    companion object {

        /**
         * providerId comes from the first providerData entry and falls back to the user's own
         * providerId when that list is empty; the photo Uri is kept as a string.
         */
        fun fromFirebaseUser(firebaseUser: FirebaseUser): FUser {
            return FUser(
                firebaseUser.uid,
                firebaseUser.providerData.firstOrNull()?.providerId ?: firebaseUser.providerId,
                firebaseUser.email,
                firebaseUser.isAnonymous,
                firebaseUser.isEmailVerified,
                firebaseUser.displayName,
                firebaseUser.photoUrl?.toString()
            )
        }

        /**
         * Built on first access under key "fuser" with default ""; if construction throws, the
         * error is logged and the preference is built again with the last argument true.
         */
        private val prefStore: Pref<String> by lazy {
            timber.log.Timber.d("[displayed] load user information from shared pref")

            try {

                Pref<String>("fuser", "", false)

            } catch (e: Exception) {

                timber.log.Timber.e(e)
                Pref<String>("fuser", "", true)
            }
        }

        // Mirrors the stored preference into a LiveData and keeps both in sync
        val userLiveData: LiveData<FUser?> = run {
            // Reading prefStore here forces the lazy preference to load.
            val pref = prefStore
            val liveData = MutableLiveData<String?>()
            // Setting a LiveData value and calling observeForever require the main thread. Off it,
            // setup is posted to Dispatchers.Main, and the returned LiveData has no value until
            // that block runs.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.value = pref.value
                // The preference callback forwards outside changes into the LiveData, and the
                // forever-observer writes non-null values back to the preference.
                pref.callback = {
                    timber.log.Timber.d("[CHANGE] " + pref.key + " value: " + liveData.value.toString())
                    liveData.postIfChanged(it)
                }
                liveData.observeForever {
                    if (it != null) {
                        timber.log.Timber.d("[LIVE] " + pref.key + " value: " + liveData.value)
                        pref.set(it)
                    }
                }
            } else {
                GlobalScope.launch {
                    timber.log.Timber.d("[INIT ASYNC] " + pref.key)
                    withContext(Dispatchers.Main) {
                        liveData.value = pref.value
                        pref.callback = { liveData.postIfChanged(it) }
                        liveData.observeForever {
                            if (it != null) {
                                pref.set(it)
                            }
                        }
                    }
                }
            }

            // Each stored JSON string is decoded into an FUser, and a null string stays null.
            liveData
                .map { data: String? ->
                    data?.let {
                        Gson().fromJson<FUser>(it, object : TypeToken<FUser>() {}.type)
                    }
                }
        }

        /**
         * Reads the preference synchronously without going through userLiveData; a null preference
         * value yields null.
         */
        fun loadUser(): FUser? {

            return prefStore.value?.let {

                Gson().fromJson<FUser>(it, object : TypeToken<FUser>() {}.type)
            }
        }
    }

    suspend fun saveToPrefs() {

        // Serializes this instance with toJson2 and stores it in the same preference that loadUser
        // and userLiveData read.
        prefStore.setAsync(toJson2())
    }

    override fun toString(): String {
        return "FUser(" +
                "uid=$uid, " +
                "providerId=$providerId, " +
                "email=$email, " +
                "anonymous=$anonymous, " +
                "verified=$verified, " +
                "userName=$userName, " +
                "avatar=$avatar)"
    }
}
