// Stand-in for com.giphy.sdk.core.models.enums.RenditionType (GIPHY SDK, not served by a registry):
// the renditions named by app/giphy.
package com.giphy.sdk.core.models.enums

enum class RenditionType {
    original,
    fixedWidth,
    fixedHeight,
    fixedWidthSmall,
}
