// Stand-in for the SafeDK SDK (not served by any registry): the bridge it puts around an ad
// view's destroy call; here it destroys the view directly.
package com.safedk.android.internal.special;

import com.applovin.mediation.ads.MaxAdView;

public final class SpecialsBridge {
    private SpecialsBridge() {
    }

    public static void maxAdViewDestroy(MaxAdView adView) {
        adView.destroy();
    }
}
