/*
 * Analytics event name and parameters; with the empty default name, log() does nothing.
 */
package com.ixrito.app.net.data.container

data class PushAnalyticsMessage(
    val name: String = "",
    val params: Map<String, Any> = emptyMap()
)
