// Stand-in for the AppLovin MAX SDK (not served by any registry): the base class of network
// adapters; it answers native loads as unsupported unless a subclass loads them.
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;

public abstract class MediationAdapterBase implements MaxAdapter {
    private final AppLovinSdk sdk;

    protected MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void loadNativeAd(MaxAdapterResponseParameters parameters, Activity activity,
            MaxNativeAdAdapterListener listener) {
        listener.onNativeAdLoadFailed(new MaxAdapterError(-4000, "native ads not supported"));
    }
}
