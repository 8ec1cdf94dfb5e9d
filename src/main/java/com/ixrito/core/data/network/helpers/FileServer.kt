/*
 * Pairs a server URL with a weight between 0 and 1.
 */
package com.ixrito.core.data.network.helpers

import androidx.annotation.FloatRange

data class FileServer(
    val url: String,
    @FloatRange(from = 0.0, to = 1.0) val weight: Double,
)
