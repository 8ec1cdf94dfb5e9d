// Stand-in for the AppLovin MAX SDK (not served by any registry): a native ad view that
// holds the app's inflated layout and shows it empty.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.mainView != null) {
            if (binder.mainView.getParent() instanceof ViewGroup) {
                ((ViewGroup) binder.mainView.getParent()).removeView(binder.mainView);
            }
            addView(binder.mainView);
        }
    }

    public ViewGroup getMediaContentViewGroup() {
        View view = binder.mainView == null ? null : binder.mainView.findViewById(binder.mediaContentViewGroupId);
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    public void recycle() {
    }
}
