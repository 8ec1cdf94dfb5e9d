// Stand-in for com.giphy.sdk.core.models.enums.RatingType (GIPHY SDK, not served by a registry).
package com.giphy.sdk.core.models.enums

enum class RatingType {
    unrated,
    pg13,
}
