/*
 * Spreads stream ad loads across several ad mediations built from the stream section of remote
 * config. Each configured MAX entry is added as many times as its usage count, as a banner, MREC
 * or native mediation, so usage acts as a weight. Entries of any other mediation or type are left
 * out. The list may be shuffled once; loadAd then walks it in a cycle, and destroy is passed on to
 * every entry.
 */
package com.ixrito.app.ads.mediation

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.ixrito.app.ads.mediation.max.stream.banner.MaxBannerStreamMediationImpl
import com.ixrito.app.ads.mediation.max.stream.native_.MaxNativeStreamMediationImpl
import com.ixrito.app.ads.stream.StreamAdFactory
import com.ixrito.app.ads.stream.StreamMediation
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.net.data.rc.Mediation
import com.ixrito.app.net.data.rc.StreamType
import com.ixrito.app.util.Analytics

class MixedStreamMediationImpl(
    analytics: Analytics,
    private val onImpression: (MaxAd) -> Unit,
    private val onAdClicked: () -> Unit
) : StreamMediation() {
    private val mediations: List<StreamMediation>
    private var nextIndex = 0

    init {
        // The config is read once here, so later config changes do not alter this instance.
        val config = RemoteConfigManager.streamConfig
        mediations = buildList {
            config.adConfig.streamMediationTypes.forEach { streamMediationType ->
                val usage = streamMediationType.usage
                // Entries with a usage of zero or below add nothing.
                if (usage < 1) return@forEach
                repeat(usage) {
                    if (streamMediationType.mediation == Mediation.MAX) {
                        // Without a placement id, banners and MRECs fall back to the stream banner
                        // id from remote config, and natives to the native id.
                        val placementId = streamMediationType.placementId
                        when (streamMediationType.type) {
                            StreamType.BANNER -> add(
                                MaxBannerStreamMediationImpl(
                                    analytics,
                                    MaxAdFormat.BANNER,
                                    placementId ?: RemoteConfigManager.medMaxStreamBanner,
                                    { onImpression.invoke(it) },
                                    { onAdClicked.invoke() })
                            )

                            // Builds the same class as BANNER and differs only in the ad format.
                            StreamType.MRECT -> add(
                                MaxBannerStreamMediationImpl(
                                    analytics,
                                    MaxAdFormat.MREC,
                                    placementId ?: RemoteConfigManager.medMaxStreamBanner,
                                    { onImpression.invoke(it) },
                                    { onAdClicked.invoke() })
                            )

                            StreamType.NATIVE -> add(MaxNativeStreamMediationImpl(analytics, placementId
                                ?: RemoteConfigManager.medMaxNative, { onImpression.invoke(it) }, { onAdClicked.invoke() }))

                            else -> {}
                        }
                    }
                }
            }
            // Shuffles the built list in place before it is frozen. For example, [banner, banner,
            // native] may become [native, banner, banner].
            if (RemoteConfigManager.streamConfig.adConfig.shuffleStream) shuffle()
        }

    }

    /**
     * Round robin over the list. With three entries, loads go to indexes 0, 1 and 2, then back to
     * 0 because 3 % 3 is 0. With an empty list nothing loads.
     */
    override fun loadAd(context: Context, streamAdFactory: StreamAdFactory, repeating: Boolean) {
        if (mediations.isNotEmpty()) {
            mediations[nextIndex++ % mediations.size].loadAd(context, streamAdFactory, repeating)
        }
    }

    override fun destroy() {
        mediations.forEach { it.destroy() }
    }
}
