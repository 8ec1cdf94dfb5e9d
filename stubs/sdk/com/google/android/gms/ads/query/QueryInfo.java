// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): the signal data of a query-based request.
package com.google.android.gms.ads.query;

public class QueryInfo {
}
