// Stand-in for the AppLovin MAX SDK (not served by any registry): native adapter callbacks.
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxNativeAdAdapterListener {
    void onNativeAdLoadFailed(MaxAdapterError error);
}
