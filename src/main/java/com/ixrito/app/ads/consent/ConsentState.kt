package com.ixrito.app.ads.consent

/**
 * UmpUtil derives this from the UMP status and the stored TCF purpose consents.
 */
enum class ConsentState {
    UNKNOWN,
    ACCEPTED,
    DECLINED
}
