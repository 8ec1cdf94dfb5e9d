/*
 * Builds the JSON body for a user update. Each field the caller omits is filled from UserUtil, the
 * default Locale or a fixed literal. Default expressions run again on every construction, so a
 * request records the stored user state at the moment it is created and should be built only after
 * that state is written. Gson sends each property under its @SerializedName key.
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.nullIfEmpty
import java.io.Serializable
import java.util.Locale

/**
 * Only displayName and statusMessage default to null. firebaseAnonymousLogin is the negation of
 * isLoginComplete(). firebaseAvatarUrl maps the literal string "null" to null, otherwise calling
 * getUserEmail() a second time. versionCode 668 and versionName "5.9.28" are hard-coded literals.
 */
data class UserUpdateRequest(

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("statusMessage")
    val statusMessage: String? = null,

    @SerializedName("deviceId")
    val androidId: String? = UserUtil.getAndroidId(),

    @SerializedName("firebaseInstanceId")
    val firebaseInstanceId: String? = UserUtil.getPendingUserName(),

    @SerializedName("firebaseUserId")
    val firebaseUserId: String? = UserUtil.getUserId().nullIfEmpty(),

    @SerializedName("firebaseMail")
    val firebaseMail: String? = UserUtil.getUserName().nullIfEmpty(),

    @SerializedName("firebaseProviderId")
    val firebaseProviderId: String? = UserUtil.getUserCountry(),

    @SerializedName("firebaseAnonymousLogin")
    val firebaseAnonymousLogin: Boolean? = !UserUtil.isLoginComplete(),

    @SerializedName("firebaseAvatarUrl")
    val firebaseAvatarUrl: String? = if (UserUtil.getUserEmail() == "null") null else UserUtil.getUserEmail(),

    @SerializedName("firebaseUsername")
    val firebaseUsername: String? = UserUtil.getUserNickname()?.nullIfEmpty(),

    @SerializedName("firebaseCloudMessagingId")
    val firebaseCloudMessagingId: String? = UserUtil.getStoredSecret()?.nullIfEmpty(),

    @SerializedName("gdpr")
    val gdpr: Boolean = UserUtil.isStoredFlag(),

    @SerializedName("userId")
    val userId: Int = UserUtil.getServerId(),

    @SerializedName("hl")
    val hl: String? = Locale.getDefault().language.nullIfEmpty(),

    @SerializedName("cc")
    val cc: String? = Locale.getDefault().country.nullIfEmpty(),

    @SerializedName("os")
    val os: String? = "android".nullIfEmpty(),

    @SerializedName("versionCode")
    val versionCode: Int = 668,

    @SerializedName("versionName")
    val versionName: String? = "5.9.28".nullIfEmpty(),

    @SerializedName("newsletter")
    val newsletter: Boolean? = UserUtil.isConfigEnabled(),

    @SerializedName("originalAppUserId")
    val originalAppUserId: String? = UserUtil.getPendingUserId()
) : Serializable
