// Stand-in for the Verizon (Yahoo) ads SDK (not served by any registry): an inline ad view (never filled here).
package com.verizon.ads.inlineplacement;

import android.content.Context;
import android.widget.FrameLayout;

public class InlineAdView extends FrameLayout {
    public InlineAdView(Context context) {
        super(context);
    }
}
