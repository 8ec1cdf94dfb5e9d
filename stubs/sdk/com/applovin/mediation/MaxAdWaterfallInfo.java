// Stand-in for the AppLovin MAX SDK (not served by any registry): waterfall description of an ad or error.
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
    String getName();

    String getTestName();
}
