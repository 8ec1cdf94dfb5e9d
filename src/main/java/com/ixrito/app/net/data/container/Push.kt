/*
 * Key constants for push payloads, and an extension that sends a PushAnalyticsMessage to
 * Analytics.
 */
package com.ixrito.app.net.data.container

import com.ixrito.app.util.Analytics

const val PUSH_TYPE = "type"

const val PUSH_CONTENT = "content"

const val REPLACE_TAG_NAME = "%displayName%"

fun PushAnalyticsMessage.log(analytics: Analytics) {
    // An empty name, the default, skips logging.
    if (name.isEmpty()) return

    analytics.logEventWithPairs(name, *params.map { it.key to it.value }.toTypedArray())
}
