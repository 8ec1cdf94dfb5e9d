// Stand-in for com.giphy.sdk.ui.themes.GPHTheme (GIPHY SDK, not served by a registry).
package com.giphy.sdk.ui.themes

enum class GPHTheme {
    Dark,
}
