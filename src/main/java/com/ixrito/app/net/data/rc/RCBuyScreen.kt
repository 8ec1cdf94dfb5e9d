/*
 * Buy-screen settings, all nullable; selectedIndex defaults to 1, not 0.
 */
package com.ixrito.app.net.data.rc

data class RCBuyScreen(
    var selectedIndex: Int? = 1,
    var offering: String? = null,
    var title: String? = null,
    var options: List<BuyProduct>? = emptyList(),
)
