/*
 * Assembles the user-creation payload from device, installation, Firebase, locale and app
 * identifiers. Each field is filled by a default read from UserUtil or Locale, or by a fixed
 * literal, when the instance is built. Gson writes each field under its @SerializedName key.
 */
package app.request

import app.user.UserUtil
import app.util.emptyToNull
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * Defaults are read afresh at each construction: with a default Locale of en_US, hl is "en" and cc
 * is "US" before emptyToNull. firebaseCloudMessagingId is null through the safe call whenever
 * getUserId() returns null.
 */
data class UserCreateRequest(
    @SerializedName("deviceId") val androidId: String? = UserUtil.getDeviceId(),
    @SerializedName("firebaseInstanceId") val firebaseInstanceId: String? = UserUtil.getInstallationId(),
    @SerializedName("firebaseUserId") val firebaseUserId: String? = UserUtil.getFirebaseUserId().emptyToNull(),
    @SerializedName("firebaseCloudMessagingId") val firebaseCloudMessagingId: String? = UserUtil.getUserId()?.emptyToNull(),
    @SerializedName("hl") val hl: String? = Locale.getDefault().language.emptyToNull(),
    @SerializedName("cc") val cc: String? = Locale.getDefault().country.emptyToNull(),
    @SerializedName("os") val os: String? = "android".emptyToNull(),
    @SerializedName("premium") val premium: Boolean = UserUtil.isPremium(),
    @SerializedName("originalAppUserId") val originalAppUserId: String? = UserUtil.getFcmToken(),
    @SerializedName("versionCode") val versionCode: Int = 602,
    @SerializedName("versionName") val versionName: String? = "5.7.32".emptyToNull()
) : Serializable
