// Stand-in for the ironSource mediation SDK (not served by any registry): a banner view that stays empty.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * reportLoadFailed passes the error to a set listener only while destroyed is false.
 */
public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener bannerListener;
    boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public ISBannerSize getSize() {
        return size;
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    void reportLoadFailed(IronSourceError error) {
        BannerListener l = bannerListener;
        if (!destroyed && l != null) {
            l.onBannerAdLoadFailed(error);
        }
    }
}
