// Stand-in for the AppLovin MAX SDK (not served by any registry): which views of a
// native layout show which part of the ad.
package com.applovin.mediation.nativeAds;

import android.view.View;

/**
 * Keeps only the main view and the media view id, so every other id set on the builder is dropped,
 * whereas the AppLovin SDK binds each to its part of a loaded ad.
 */
public class MaxNativeAdViewBinder {
    final View mainView;
    final int mediaContentViewGroupId;

    private MaxNativeAdViewBinder(Builder builder) {
        this.mainView = builder.mainView;
        this.mediaContentViewGroupId = builder.mediaContentViewGroupId;
    }

    public static class Builder {
        private final View mainView;
        private int titleTextViewId;
        private int bodyTextViewId;
        private int advertiserTextViewId;
        private int iconImageViewId;
        private int mediaContentViewGroupId;
        private int callToActionButtonId;
        private int optionsContentViewGroupId;

        public Builder(View mainView) {
            this.mainView = mainView;
        }

        public Builder setTitleTextViewId(int id) {
            titleTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            bodyTextViewId = id;
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            advertiserTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            iconImageViewId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            mediaContentViewGroupId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            callToActionButtonId = id;
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            optionsContentViewGroupId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
