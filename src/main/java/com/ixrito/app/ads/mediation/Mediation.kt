package com.ixrito.app.ads.mediation

val packageNames = listOf(
    "com.ixrito.quotes",
    "com.ixrito.muttertag",
    "com.ixrito.app",
    "io.moinmoin",
    "app.goodmorningnight",
    "com.amazon.mShop.android.shopping"
)

val appIds = listOf(
    "2080d1cb-34ce-4852-be92-6cbce450217f",
)

private val testDeviceIds = listOf(
    "C4DD1CEE7AEBB61148E7835B149C1F43",
    "7690b8cb362135d5ad9cba4b7807393c",
    "6aa325dd8c64d18843ab9ff10cdc9f56"
)


/**
 * IDLE and FAILED both count as having no ad in hand.
 */
val AdState.isIdleOrFailed: Boolean get() = this == AdState.IDLE || this == AdState.FAILED

/**
 * OPENED, CLICKED and CLOSED are grouped with READY as states after a successful load.
 */
val AdState.isReadyOrFinished: Boolean get() = this == AdState.READY || this == AdState.CLICKED || this == AdState.CLOSED || this == AdState.OPENED
