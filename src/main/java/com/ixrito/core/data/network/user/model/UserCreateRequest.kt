/*
 * Gathers device, user, locale and app-version values from UserUtil and Locale.getDefault() into
 * one request body for creating a user.
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.ext.nullIfEmpty
import java.io.Serializable
import java.util.Locale

/**
 * Each default runs when the object is built, so it reflects the stored user state and default
 * locale at that moment. Language and country are read separately: a default locale of en-US gives
 * hl "en" and cc "US".
 */
data class UserCreateRequest(
    @SerializedName("deviceId")
    val androidId: String? = UserUtil.getAndroidId(),

    @SerializedName("firebaseInstanceId")
    val firebaseInstanceId: String? = UserUtil.getPendingUserName(),

    @SerializedName("firebaseUserId")
    val firebaseUserId: String? = UserUtil.getUserId().nullIfEmpty(),

    @SerializedName("firebaseCloudMessagingId")
    val firebaseCloudMessagingId: String? = UserUtil.getStoredSecret()?.nullIfEmpty(),

    @SerializedName("hl")
    val hl: String? = Locale.getDefault().language.nullIfEmpty(),

    @SerializedName("cc")
    val cc: String? = Locale.getDefault().country.nullIfEmpty(),

    @SerializedName("os")
    val os: String? = "android".nullIfEmpty(),

    @SerializedName("originalAppUserId")
    val originalAppUserId: String? = UserUtil.getPendingUserId(),

    @SerializedName("versionCode")
    val versionCode: Int = 668,

    @SerializedName("versionName")
    val versionName: String? = "5.9.28".nullIfEmpty()
) : Serializable
