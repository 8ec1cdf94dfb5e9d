// Stand-in for the AppLovin MAX SDK (not served by any registry): settings holder.
package com.applovin.sdk;

import java.util.Collections;
import java.util.List;

/**
 * Only stores these values, unlike the AppLovin SDK, where verbose logging and test device ids
 * take effect.
 */
public class AppLovinSdkSettings {
    private boolean creativeDebuggerEnabled;
    private boolean verboseLogging;
    private List<String> testDeviceAdvertisingIds = Collections.emptyList();

    public boolean isCreativeDebuggerEnabled() {
        return creativeDebuggerEnabled;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        this.creativeDebuggerEnabled = enabled;
    }

    public boolean isVerboseLogging() {
        return verboseLogging;
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public List<String> getTestDeviceAdvertisingIds() {
        return testDeviceAdvertisingIds;
    }

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        this.testDeviceAdvertisingIds = ids;
    }
}
