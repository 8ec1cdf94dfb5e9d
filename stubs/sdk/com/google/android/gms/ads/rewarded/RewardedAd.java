// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): a rewarded ad (never loaded here).
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
