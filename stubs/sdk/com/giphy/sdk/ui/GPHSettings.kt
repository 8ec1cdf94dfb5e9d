// Stand-in for com.giphy.sdk.ui.GPHSettings (GIPHY SDK, not served by a registry): how the picker
// (GiphyDialogFragment) looks and what it offers.
package com.giphy.sdk.ui

import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import java.io.Serializable

class GPHSettings(
    var gridType: GridType = GridType.waterfall,
    var theme: GPHTheme = GPHTheme.Dark,
    var mediaTypeConfig: Array<GPHContentType> = arrayOf(GPHContentType.gif),
    var showConfirmationScreen: Boolean = true,
    var rating: RatingType = RatingType.pg13,
    var stickerColumnCount: Int = 3,
) : Serializable
