/*
 * Builds the full user-update payload: profile text, device and Firebase identity, locale, app
 * version, premium and preference flags, and the server user id. Only displayName and
 * statusMessage default to null. The remaining fields default to UserUtil or Locale reads, or to
 * fixed literals, evaluated each time an instance is constructed without that argument. Gson
 * writes each field under its @SerializedName key.
 */
package app.request

import app.user.UserUtil
import app.util.emptyToNull
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * firebaseAvatarUrl turns the literal string "null" from getUserHash() into a real null and passes
 * any other value through unchanged, so "null" gives null and "abc" gives "abc".
 * firebaseAnonymousLogin is the negation of isOwnerUser(), so an owner user sends false.
 */
data class UserUpdateRequest(
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("statusMessage") val statusMessage: String? = null,
        @SerializedName("deviceId") val androidId: String? = UserUtil.getDeviceId(),
        @SerializedName("firebaseInstanceId") val firebaseInstanceId: String? = UserUtil.getInstallationId(),
        @SerializedName("firebaseUserId") val firebaseUserId: String? = UserUtil.getFirebaseUserId().emptyToNull(),
        @SerializedName("firebaseMail") val firebaseMail: String? = UserUtil.getUserMail().emptyToNull(),
        @SerializedName("firebaseProviderId") val firebaseProviderId: String? = UserUtil.getUserAvatar(),
        @SerializedName("firebaseAnonymousLogin") val firebaseAnonymousLogin: Boolean? = !UserUtil.isOwnerUser(),
        @SerializedName("firebaseAvatarUrl") val firebaseAvatarUrl: String? = if (UserUtil.getUserHash() == "null") null else UserUtil.getUserHash(),
        @SerializedName("firebaseUsername") val firebaseUsername: String? = UserUtil.getUserDisplayName()?.emptyToNull(),
        @SerializedName("firebaseCloudMessagingId") val firebaseCloudMessagingId: String? = UserUtil.getUserId()?.emptyToNull(),
        @SerializedName("gdpr") val gdpr: Boolean = UserUtil.isNotificationsEnabled(),
        @SerializedName("userId") val userId: Int = UserUtil.getServerUserId(),
        @SerializedName("hl") val hl: String? = Locale.getDefault().language.emptyToNull(),
        @SerializedName("cc") val cc: String? = Locale.getDefault().country.emptyToNull(),
        @SerializedName("os") val os: String? = "android".emptyToNull(),
        @SerializedName("versionCode") val versionCode: Int = 602,
        @SerializedName("versionName") val versionName: String? = "5.7.32".emptyToNull(),
        @SerializedName("premium") val premium: Boolean = UserUtil.isPremium(),
        @SerializedName("newsletter") val newsletter: Boolean? = UserUtil.isAdsDisabled(),
        @SerializedName("originalAppUserId") val originalAppUserId: String? = UserUtil.getFcmToken()
) : Serializable
