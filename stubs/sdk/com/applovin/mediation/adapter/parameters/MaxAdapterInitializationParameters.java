// Stand-in for the AppLovin MAX SDK (not served by any registry): adapter init parameters.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters {
}
