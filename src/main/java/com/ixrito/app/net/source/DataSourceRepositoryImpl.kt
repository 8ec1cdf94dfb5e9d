package com.ixrito.app.net.source

/**
 * 3600000 ms = 60 min × 60 s × 1000 ms.
 */
private const val CACHE_TIMEOUT_IN_MS = 3600000L //  1 hour cache timeout
private const val MAX_SHOP_ITEMS_IN_DB = 75
