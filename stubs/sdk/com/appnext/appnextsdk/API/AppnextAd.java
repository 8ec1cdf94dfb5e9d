// Stand-in for the Appnext SDK (not served by any registry): one native ad (never loaded here).
package com.appnext.appnextsdk.API;

public class AppnextAd {
    private final String adTitle;
    private final String adDescription;
    private final String imageURL;

    public AppnextAd(String adTitle, String adDescription, String imageURL) {
        this.adTitle = adTitle;
        this.adDescription = adDescription;
        this.imageURL = imageURL;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getImageURL() {
        return imageURL;
    }
}
