// Stand-in for the AppLovin MAX SDK (not served by any registry): adapter load parameters.
package com.applovin.mediation.adapter.parameters;

import java.util.Map;

public interface MaxAdapterResponseParameters {
    String getThirdPartyAdPlacementId();

    Map<String, Object> getLocalExtraParameters();
}
