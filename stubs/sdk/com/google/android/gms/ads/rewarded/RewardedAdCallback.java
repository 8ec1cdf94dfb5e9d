// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): rewarded ad show callbacks.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
}
