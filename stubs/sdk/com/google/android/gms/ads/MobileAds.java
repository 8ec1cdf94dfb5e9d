// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): global settings, kept in memory.
package com.google.android.gms.ads;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
