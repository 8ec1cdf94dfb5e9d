/*
 * Builds a list of stream ad sources from the remote stream config and exposes them as one
 * StreamAdSource. Each config entry adds `usage` copies of an AdMob banner source or a MAX banner
 * or native source, and the list may be shuffled once. Placement ids fall back to stored defaults
 * when an entry has none. loadAd hands each call to the next source in turn, and destroy tears all
 * of them down.
 */
package app.ads.stream2

import android.content.Context
import app.ads.banner.MaxBannerAd
import max.MaxNativeStreamSource
import app.ads.stream.AdBannerStreamAd
import app.ads.streamcore.StreamAdFactory
import app.ads.streamcore.StreamAdSource
import app.settings.RemoteConfigPrefs
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.google.android.gms.ads.AdSize
import com.ixrito.app.net.data.rc.Mediation
import com.ixrito.app.net.data.rc.StreamType
import com.ixrito.app.util.Analytics

/**
 * The impression and click callbacks are passed only to MAX sources, with a format label added to
 * impressions; AdMob sources built here get neither.
 */
class StreamAdGroup(
    context: Context,
    analytics: Analytics,
    private val onImpression: (MaxAd, String) -> Unit,
    private val onAdClicked: () -> Unit
) : StreamAdSource() {

    // One source per configured usage slot, built from the remote ad config
    private val ads: List<StreamAdSource> = mutableListOf<StreamAdSource>().apply {
        // Config order sets list order unless the shuffle below runs, and the config is read again
        // there.
        RemoteConfigPrefs.getStreamConfig().adConfig.streamMediationTypes.forEach { streamMediationType ->
            if (streamMediationType.usage < 1) {
                return@forEach
            }

            // Usage is a copy count: an MRECT entry with usage 3 adds three separate sources, so
            // it gets three turns in each rotation cycle.
            repeat(streamMediationType.usage) {
                // Mediation values other than ADMOB and MAX add no source.
                if (streamMediationType.mediation == Mediation.ADMOB) {
                    when (streamMediationType.type) {
                        // Every AdMob type without a placement id falls back to the same stored
                        // stream banner id.
                        StreamType.BANNER -> {
                            add(
                                AdBannerStreamAd(
                                    AdSize.BANNER,
                                    streamMediationType.placementId
                                        ?: RemoteConfigPrefs.getMedAdmobStreamBanner()
                                )
                            )
                        }

                        StreamType.MRECT -> {
                            add(
                                AdBannerStreamAd(
                                    AdSize.MEDIUM_RECTANGLE,
                                    streamMediationType.placementId
                                        ?: RemoteConfigPrefs.getMedAdmobStreamBanner()
                                )
                            )
                        }

                        // The adaptive inline size is computed for a width of 400 dp, with the
                        // height chosen by the SDK.
                        StreamType.BANNER_LARGE -> {
                            add(
                                AdBannerStreamAd(
                                    AdSize.getPortraitInlineAdaptiveBannerAdSize(
                                        context,
                                        400
                                    ),
                                    streamMediationType.placementId
                                        ?: RemoteConfigPrefs.getMedAdmobStreamBanner()
                                )
                            )
                        }

                        // A fixed size of 190 dp wide by 650 dp tall.
                        StreamType.BANNER_PORTRAIT -> {
                            add(
                                AdBannerStreamAd(
                                    AdSize(190, 650),
                                    streamMediationType.placementId
                                        ?: RemoteConfigPrefs.getMedAdmobStreamBanner()
                                )
                            )
                        }

                        else -> {}
                    }
                } else if (streamMediationType.mediation == Mediation.MAX) {
                    when (streamMediationType.type) {
                        StreamType.BANNER -> {
                            add(
                                MaxBannerAd(
                                    analytics,
                                    MaxAdFormat.BANNER,
                                    streamMediationType.placementId
                                        ?: RemoteConfigPrefs.getMedMaxStreamBanner(),
                                    {
                                        // The label tells the impression handler which format was
                                        // shown, matching the MAX format of this branch.
                                        onImpression(it, "Banner")
                                    },
                                    {
                                        onAdClicked()
                                    }
                                )
                            )
                        }

                        StreamType.MRECT -> {
                            add(
                                MaxBannerAd(
                                    analytics,
                                    MaxAdFormat.MREC,
                                    streamMediationType.placementId
                                        ?: RemoteConfigPrefs.getMedMaxStreamBanner(),
                                    {
                                        onImpression(it, "MRECT")
                                    },
                                    {
                                        onAdClicked()
                                    }
                                )
                            )
                        }

                        // These two types have no MAX source, and NATIVE has no AdMob branch, so
                        // such entries add nothing for that mediation.
                        StreamType.BANNER_LARGE, StreamType.BANNER_PORTRAIT -> {}
                        StreamType.NATIVE -> {
                            add(
                                MaxNativeStreamSource(
                                    analytics,
                                    streamMediationType.placementId
                                        ?: RemoteConfigPrefs.getMedMaxNative(),
                                    {
                                        onImpression(it, "Native")
                                    },
                                    {
                                        onAdClicked()
                                    }
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
        }

        // Shuffling happens once during construction, so the rotation order stays fixed for this
        // instance.
        if (RemoteConfigPrefs.getStreamConfig().adConfig.shuffleStream) {
            shuffle()
        }
    }

    /**
     * Only ever incremented; loadAd maps it into range with a modulo.
     */
    private var nextIndex = 0

    // Cycles through the sources round-robin
    override fun loadAd(context: Context, streamAdFactory: StreamAdFactory, reload: Boolean) {
        if (ads.isNotEmpty()) {
            // The post-increment uses the current value, then advances; with 3 sources, calls 0,
            // 1, 2, 3 go to sources 0, 1, 2, 0. With no sources the call does nothing.
            ads[nextIndex++ % ads.size].loadAd(context, streamAdFactory, reload)
        }
    }

    override fun destroy() {
        // Every source is destroyed, including ones that were never loaded.
        ads.forEach { it.destroy() }
    }
}
