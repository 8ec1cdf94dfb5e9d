// Stand-in for the Adjust SDK (not served by any registry): an install attribution. The stand-in
// has no attribution server, so none is ever made.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
    public String costType;
    public Double costAmount;

    @Override
    public String toString() {
        return "tn:" + trackerName + " net:" + network + " cam:" + campaign
                + " adg:" + adgroup + " cre:" + creative + " cl:" + clickLabel + " adid:" + adid;
    }
}
