// Stand-in for the MoPub SDK (not served by any registry): the network part of a native ad.
package com.mopub.nativeads;

import android.view.View;

public abstract class BaseNativeAd {
    public void prepare(View view) {
    }

    public void clear(View view) {
    }

    public void destroy() {
    }
}
