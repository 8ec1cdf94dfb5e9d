// Stand-in for the MoPub SDK (not served by any registry): a native ad made of plain text and image URLs.
package com.mopub.nativeads;

import android.view.View;

/**
 * The icon and privacy-icon URLs have no setter, so they stay null; handleClick does nothing here.
 */
public abstract class StaticNativeAd extends BaseNativeAd {
    private String title;
    private String text;
    private String mainImageUrl;
    private String iconImageUrl;
    private String callToAction;
    private String privacyInformationIconClickThroughUrl;
    private String privacyInformationIconImageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return privacyInformationIconClickThroughUrl;
    }

    public String getPrivacyInformationIconImageUrl() {
        return privacyInformationIconImageUrl;
    }

    public void handleClick(View view) {
    }
}
