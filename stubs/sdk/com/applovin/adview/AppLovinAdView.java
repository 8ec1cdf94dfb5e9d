// Stand-in for the AppLovin MAX SDK (not served by any registry): a plain, empty ad view.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(Context context) {
        super(context);
    }
}
