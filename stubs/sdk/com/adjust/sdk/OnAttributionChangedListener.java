// Stand-in for the Adjust SDK (not served by any registry): attribution callback (never fired here).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
