/*
 * All-nullable mutable fields; selectedIndex defaults to 1, options to empty.
 */
package com.ixrito.app.core.rc.model

data class RCBuyScreen(
    var selectedIndex: Int? = 1,
    var offering: String? = null,
    var title: String? = null,
    var options: List<BuyProduct>? = listOf()
)
