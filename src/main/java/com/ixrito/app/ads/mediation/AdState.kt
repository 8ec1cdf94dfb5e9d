package com.ixrito.app.ads.mediation

/**
 * Lifecycle of an interstitial or banner ad, as posted by the mediation and its listeners.
 */
enum class AdState {
    IDLE,
    LOADING,
    READY,
    OPENED,
    CLICKED,
    CLOSED,
    FAILED
}
