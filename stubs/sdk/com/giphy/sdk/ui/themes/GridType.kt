// Stand-in for com.giphy.sdk.ui.themes.GridType (GIPHY SDK, not served by a registry).
package com.giphy.sdk.ui.themes

enum class GridType {
    waterfall,
}
