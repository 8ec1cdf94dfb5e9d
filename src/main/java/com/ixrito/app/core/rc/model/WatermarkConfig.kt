package com.ixrito.app.core.rc.model

/**
 * Remote-config controlled watermark settings
 */
data class WatermarkConfig(
    var enabled: Boolean // Whether the watermark is enabled
)
