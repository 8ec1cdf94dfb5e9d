// Stand-in for the ironSource mediation SDK (not served by any registry): the data of one paid impression (none happen here).
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionData {
    String getAdUnit();

    String getSegmentName();

    String getAb();

    String getInstanceId();

    String getInstanceName();

    String getCountry();

    String getAuctionId();

    String getAdNetwork();

    String getPlacement();

    String getPrecision();

    Double getRevenue();
}
