/*
 * Mutable holder for a buy button's sticky flag and text lines.
 */
package com.ixrito.app.core.rc.model

data class BuyButtonConfig(
    var sticky: Boolean? = false,
    var lines: List<String>? = emptyList()
)
