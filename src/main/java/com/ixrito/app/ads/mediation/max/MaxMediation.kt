package com.ixrito.app.ads.mediation.max

import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.ads.mediation.max.stream.banner.MaxBannerAdRenderer
import com.ixrito.app.ads.mediation.max.stream.native_.MaxNativeAdRenderer
import com.ixrito.app.ads.stream.RequestParameters
import com.ixrito.app.ads.stream.StreamRecyclerAdapter
import java.util.EnumSet

/**
 * Binds all ViewTypes for show MAX ads in feed
 */
fun StreamRecyclerAdapter.withMaxRenderers(): RecyclerView.Adapter<*> = apply {
    registerAdRenderer(MaxNativeAdRenderer())
    registerAdRenderer(MaxBannerAdRenderer())
}

/**
 * Sets ad request parameters for max adapter sdk
 * Request set of items
 */
fun StreamRecyclerAdapter.requestMaxAds() = apply {
    // Assets the mediated native ads are asked to supply. The EnumSet keeps them unique and in
    // enum order.
    val assetsFilter: EnumSet<RequestParameters.StreamAdAsset> =
        EnumSet.of(
            RequestParameters.StreamAdAsset.TITLE,
            RequestParameters.StreamAdAsset.TEXT,
            RequestParameters.StreamAdAsset.ICON_IMAGE,
            RequestParameters.StreamAdAsset.MAIN_IMAGE,
            RequestParameters.StreamAdAsset.SPONSORED,
            RequestParameters.StreamAdAsset.STAR_RATING,
            RequestParameters.StreamAdAsset.CALL_TO_ACTION_TEXT,
        )

    val requestParameters =
        RequestParameters.Builder()
            .desiredAssets(assetsFilter)
            .build()

    // Renderers are registered first, so their view types exist before the load request is made.
    withMaxRenderers()
    loadAds("", requestParameters)
}
