/*
 * Opens the shop, or a single product page, in a Custom Tab, after tagging the link with the user
 * id and UTM parameters and logging an analytics event. With default arguments it targets the shop
 * host from remote config. A url without an http prefix is resolved under that host's products
 * path. Every exception is caught and logged, so callers never see one.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import app.settings.RemoteConfigPrefs
import app.user.UserUtil
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.util.Analytics
import com.ixrito.app.R
import timber.log.Timber

fun openShopUrl(
    ctx: Context?,
    analytics: Analytics,
    url: String = RemoteConfigPrefs.getShopConfig()?.host ?: "",
    source: String = "stream",
    utm_term: String = "",
    product: ShopProduct? = null
) {
    try {
        // With no remote shop config, the default url is empty, so nothing opens and no event is
        // logged.
        if (ctx == null || url.isEmpty()) return
        val refId = UserUtil.userId
        // Spaces are replaced so the app name fits in utm_campaign without encoding; utm_term is
        // URI-encoded instead.
        val appName = ctx.getString(R.string.app_name).replace(" ", "_")
        val ref = "ref=$refId&utm_content=$refId&utm_medium=app&utm_campaign=" +
                "$appName&utm_source=$source&utm_term=${Uri.encode(utm_term)}"
        // For example, url "mug" gives "mug?ref=…", which lacks an http prefix and becomes the
        // host followed by /products/mug?ref=….
        var shopUrl = "$url?$ref"
        if (!shopUrl.startsWith("http"))
            shopUrl =
                "${RemoteConfigPrefs.getShopConfig()?.host}/products/$shopUrl"

        // Compares the raw url, not shopUrl, to tell a plain shop opening apart from a product
        // link.
        if (url == RemoteConfigPrefs.getShopConfig()?.host) {
            analytics.logEventInternal(
                "user_action_shop_open"
            )
            Timber.d("Shopify mail url: $shopUrl")
        } else {
            // Product id and title are logged only when a product object is passed.
            if (product != null) {
                analytics.logEventWithPairs(
                    "user_action_shop_item_open",
                    "from" to source,
                    "query" to url,
                    "item" to product.id,
                    "title" to product.title
                )
            } else {
                analytics.logEventWithPairs(
                    "user_action_shop_item_open",
                    "from" to source,
                    "query" to url
                )
            }
            Timber.d("Shopify detail [$source] ${product?.id} url: $url - $shopUrl")
        }

        val builder = CustomTabsIntent.Builder()
            .enableUrlBarHiding()
            .setShowTitle(true)
            .addDefaultShareMenuItem()
            .setToolbarColor(ctx.resolveThemeColor(com.ixrito.app.R.attr.colorPrimary))

        builder.setExitAnimations(
            ctx, android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
        val customTabsIntent = builder.build()
        customTabsIntent.openCustomTabUrl(ctx, shopUrl)
    } catch (e: Exception) {
        Timber.e(e)
    }

}
