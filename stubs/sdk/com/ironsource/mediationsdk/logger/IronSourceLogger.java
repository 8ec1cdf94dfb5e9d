// Stand-in for the ironSource mediation SDK (not served by any registry): the SDK's logger.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {
    public enum IronSourceTag {
        API,
        ADAPTER_API,
        NATIVE,
        INTERNAL
    }

    private int debugLevel;

    public void setDebugLevel(int level) {
        this.debugLevel = level;
    }
}
