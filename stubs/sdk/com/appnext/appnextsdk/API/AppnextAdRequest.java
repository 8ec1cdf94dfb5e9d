// Stand-in for the Appnext SDK (not served by any registry): an ad request.
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {
    private int count = 1;

    public AppnextAdRequest setCount(int count) {
        this.count = count;
        return this;
    }
}
