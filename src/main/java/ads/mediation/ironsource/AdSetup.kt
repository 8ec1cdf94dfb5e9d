/*
 * Two extension functions prepare an ad adapter. attachAdapters registers four renderers on it and
 * returns the same adapter as a RecyclerView adapter. configureNativeAds builds native-ad
 * parameters requesting seven assets, registers the renderers, then starts loading. A list of four
 * package names is also declared.
 */
package ads.mediation.ironsource

import ads.banner.BannerAdViewBinder
import androidx.recyclerview.widget.RecyclerView
import app.ads.banner.BannerAdRenderer
import app.ads.stream.AdMobBannerRenderer
import max.NativeFrameRenderer
import nativeads.AdAdapter
import nativeads.NativeAdParams
import java.util.EnumSet

/**
 * Returns the receiver itself, so the configured adapter can be handed straight to a RecyclerView.
 */
fun AdAdapter<*>.attachAdapters(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
    apply {
        addRenderer(BannerAdViewBinder())
        addRenderer(AdMobBannerRenderer())
        addRenderer(NativeFrameRenderer())
        addRenderer(BannerAdRenderer())
    }
    return this
}

fun AdAdapter<*>.configureNativeAds(): AdAdapter<*> {
    // Only these seven asset kinds go into the parameters passed to loadAds below.
    val assets: EnumSet<NativeAdParams.Asset> = EnumSet.of(
        NativeAdParams.Asset.TITLE,
        NativeAdParams.Asset.TEXT,
        NativeAdParams.Asset.ICON_IMAGE,
        NativeAdParams.Asset.MAIN_IMAGE,
        NativeAdParams.Asset.SPONSORED,
        NativeAdParams.Asset.STAR_RATING,
        NativeAdParams.Asset.CALL_TO_ACTION_TEXT
    )

    val nativeAdParams = NativeAdParams.Builder().setAssets(assets).build()
    // Renderers are registered before loading starts, on the same adapter that is returned.
    attachAdapters()
    loadAds("", nativeAdParams)
    return this
}

/**
 * Four package names kept as a read-only list.
 */
val blockedPackages: List<String> = listOf(
    "com.example.quotes",
    "com.example.muttertag",
    "com.example.app",
    "com.amazon.mShop.android.shopping"
)
