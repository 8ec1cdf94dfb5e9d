// Stand-in for the AppLovin MAX SDK (not served by any registry): revenue callback.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
