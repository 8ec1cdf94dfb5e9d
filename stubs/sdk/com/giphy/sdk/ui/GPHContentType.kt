// Stand-in for com.giphy.sdk.ui.GPHContentType (GIPHY SDK, not served by a registry): the kinds of
// content the picker can offer.
package com.giphy.sdk.ui

enum class GPHContentType {
    gif,
    sticker,
    text,
    emoji,
    recents,
}
