package com.ixrito.common.referrer.facebook

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.ReferrerDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.BuildExtensionKt.isAtLeastTiramisu
import com.ixrito.app.util.ext.runSafely
import com.ixrito.common.referrer.ReferrerHandler
import com.ixrito.common.referrer.facebook.data.FacebookUtmContent
import com.ixrito.quotes.R
import java.net.URLDecoder
import timber.log.Timber

/**
 * A [ReferrerHandler] implementation that extracts the [FacebookUtmContent] from FB install params
 *
 * @property analytics application instance of [Analytics]
 * @property decryptionKey the key for decrypting the install referrer data
 */
class FacebookInstallReferrerHandler(
    context: Context,
    private val analytics: Analytics,
    private val decryptionKey: String = context.getString(R.string.facebook_install_decryption_key)
) : ReferrerHandler() {

    /**
     * Extraction throws on null details or malformed JSON, so it runs inside runSafely.
     */
    override suspend fun handleReferrer(input: ReferrerDetails?) {
        runSafely {
            extractUtmContent(input)
        }
    }

    /**
     * Get the UTM param out of the provided [ReferrerDetails] which will contain the
     * contents of our [FacebookUtmContent]
     *
     * @return [FacebookUtmContent] if successfully deserialized
     * otherwise null
     */
    private fun extractUtmContent(details: ReferrerDetails?): FacebookUtmContent? {
        // Null details throw a NullPointerException here.
        val referrerUrl = details!!.installReferrer
        Timber.d("extractUtmContent: $referrerUrl")
        // The leading "?" lets Uri read the raw string as a query, so "a=1&utm_content=b" yields
        // "b". A missing utm_content returns null.
        val utmContent = Uri.parse("?$referrerUrl")
            .getQueryParameter("utm_content") ?: return null

        // The Charset overload needs API 33; older versions use the deprecated one-argument form.
        val decodedContent = (if (isAtLeastTiramisu())
            URLDecoder.decode(utmContent, Charsets.UTF_8)
        else @Suppress("DEPRECATION") URLDecoder.decode(utmContent))
            ?: return null

        // Malformed JSON throws rather than returning null.
        val utmObserverData: FacebookUtmContent = Gson().fromJson(
            decodedContent, object : TypeToken<FacebookUtmContent>() {}.type
        )

        return utmObserverData
    }


}
