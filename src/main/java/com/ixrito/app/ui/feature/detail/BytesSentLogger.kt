/*
 * Logs upload progress as a sent byte count and a percentage, and can be passed straight in as a
 * (size, sent) callback.
 */
package com.ixrito.app.ui.feature.detail

import logging.Logger2

/** Callback that logs the upload progress */
internal object BytesSentLogger : (Long, Long) -> Unit {
    fun logBytesSent(size: Long, sent: Long) {
        val physicalSize = size / 100.0
        val physicalSent = sent / 100.0
        // Dividing both values by 100 cancels out, so size 200 and sent 50 give 25.0, and a size
        // of 0 yields Infinity or NaN.
        val percent = physicalSent / physicalSize * 100
        Logger2.info("Bytes sent: $sent (${percent}%)")
    }

    override fun invoke(size: Long, sent: Long) {
        logBytesSent(size, sent)
    }
}
