/*
 * Holds a sticky flag and text lines, both nullable with non-null defaults.
 */
package com.ixrito.app.net.data.rc

data class BuyButtonConfig(
    var sticky:Boolean? = false,
    var lines: List<String>? = emptyList()
)
