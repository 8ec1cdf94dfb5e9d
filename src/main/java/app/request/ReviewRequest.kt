/*
 * Gson body that sends a review text and rating together with app and device details. Only review
 * and rating default to null. The other fields fill themselves from literals, android.os.Build and
 * the default Locale whenever an instance is created.
 */
package app.request

import android.os.Build
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class ReviewRequest(
    @SerializedName("review") private val review: String? = null,
    @SerializedName("rating") private val rating: Float? = null,

    @SerializedName("versionCode") private val versionCode: Int? = 602,
    @SerializedName("versionName") private val versionName: String? = "5.7.32",
    @SerializedName("packageName") private val packageName: String? = "com.example.quotes",
    @SerializedName("flavor") private val flavor: String? = "quotes",
    @SerializedName("type") private val type: String? = "release",
    @SerializedName("debug") private val debug: Boolean? = false,

    @SerializedName("fingerprint") private val fingerprint: String? = Build.FINGERPRINT,
    @SerializedName("model") private val model: String? = Build.MODEL,
    @SerializedName("osVersion") private val osVersion: Int? = Build.VERSION.SDK_INT,
    @SerializedName("osName") private val osName: String? = Build.VERSION.RELEASE,

    @SerializedName("hl") private val hl: String? = Locale.getDefault().language,
    @SerializedName("cc") private val cc: String? = Locale.getDefault().country

) : Serializable
