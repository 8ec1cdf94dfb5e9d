package com.ixrito.app.ads.stream

import java.util.EnumSet

/**
 * What a stream ad request asks for: the assets the native ads should supply.
 */
class RequestParameters private constructor(val desiredAssets: EnumSet<StreamAdAsset>) {

    enum class StreamAdAsset {
        TITLE,
        TEXT,
        ICON_IMAGE,
        MAIN_IMAGE,
        SPONSORED,
        STAR_RATING,
        CALL_TO_ACTION_TEXT
    }

    class Builder {
        private var desiredAssets: EnumSet<StreamAdAsset> = EnumSet.allOf(StreamAdAsset::class.java)

        fun desiredAssets(assets: EnumSet<StreamAdAsset>) = apply { desiredAssets = EnumSet.copyOf(assets) }

        fun build() = RequestParameters(desiredAssets)
    }
}
