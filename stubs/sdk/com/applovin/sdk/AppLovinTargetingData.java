// Stand-in for the AppLovin MAX SDK (not served by any registry): targeting keywords holder.
package com.applovin.sdk;

import java.util.Collections;
import java.util.List;

public class AppLovinTargetingData {
    private List<String> keywords = Collections.emptyList();

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }
}
