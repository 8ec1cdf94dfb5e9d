// Stand-in for com.giphy.sdk.analytics.network.response.PingbackResponse (GIPHY SDK, not served by
// a registry): only named as a type by app/analytics/pingback; GIPHY analytics are not sent.
package com.giphy.sdk.analytics.network.response

class PingbackResponse
