// Stand-in for the ironSource mediation SDK (not served by any registry): the logger holder.
package com.ironsource.mediationsdk.logger;

public final class IronSourceLoggerManager {
    private static final IronSourceLogger logger = new IronSourceLogger();

    private IronSourceLoggerManager() {
    }

    public static IronSourceLogger getLogger() {
        return logger;
    }
}
