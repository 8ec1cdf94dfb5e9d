/*
 * Opens a shop link in a Custom Tab after appending referral and UTM parameters and logging an
 * analytics event. The link defaults to the shop host from remote config. An empty link or a null
 * context opens nothing. Any exception, including a failed launch, is only logged.
 */
package com.ixrito.app.util.ext

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import androidx.browser.customtabs.CustomTabsIntent

import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil

import com.ixrito.quotes.R

import timber.log.Timber

fun openShopUrl(
    context: Context?,
    analytics: Analytics,
    url: String = RemoteConfigManager.shopConfig?.host ?: "",
    source: String = "stream",
    utm_term: String = "",
    product: ShopProduct? = null
) {
    context?.let {
        try {
            // Because let is inline, this returns from openShopUrl itself.
            if (url.isEmpty()) return
            val cid = UserUtil.getUserId()
            val campaign = context.getString(R.string.app_name).replace(" ", "_")
            // The user id fills both ref and utm_content, and only source and utm_term are
            // URL-encoded. With source "stream" and an empty term, the query ends in
            // utm_source=stream&utm_term=.
            val queryString = "ref=$cid&utm_content=$cid&utm_medium=app" +
                    "&utm_campaign=$campaign&utm_source=${Uri.encode(source)}&" +
                    "utm_term=" + Uri.encode(utm_term)
            var finalUrl = "$url?$queryString"
            // A link without an http prefix is treated as a product handle: "mug" becomes
            // host/products/mug?ref=… with the same query.
            if (!finalUrl.startsWith("http")) finalUrl = "${RemoteConfigManager.shopConfig?.host}/products/" + "$finalUrl"

            // Only the exact host counts as opening the shop itself. Any other link logs an item
            // event, with the product id and title when a product is given.
            if (url == RemoteConfigManager.shopConfig?.host) {
                analytics.logEvent("user_action_shop_open")
                Timber.d("Shopify mail url: $finalUrl")
            } else {
                if (product != null) {
                    analytics.logEvent(
                        "user_action_shop_item_open",
                        "from" to source,
                        "query" to url,
                        "item" to product.id,
                        "title" to (product.title)
                    )
                } else {
                    analytics.logEvent(
                        "user_action_shop_item_open",
                        "from" to source,
                        "query" to url
                    )
                }
                Timber.d("Shopify detail [$source] ${product?.id} url: $url - $finalUrl")
            }
            val intent = CustomTabsIntent.Builder().enableUrlBarHiding()
                .setShowTitle(true).addDefaultShareMenuItem()
                .setToolbarColor(it.getThemeColorAttr(com.applovin.sdk.R.attr.colorPrimary))
                .setExitAnimations(it, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .build()
            intent.launchCustomTab(it, finalUrl)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
