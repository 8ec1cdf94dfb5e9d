// Stand-in for the AppLovin MAX SDK (not served by any registry): a loaded native ad (never loaded here).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
