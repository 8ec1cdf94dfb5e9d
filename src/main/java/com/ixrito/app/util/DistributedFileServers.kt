/*
 * Spreads relative file paths over weighted servers. Each server is repeated round(weight × 100)
 * times in one list, and a path takes the entry at its hash modulo the list size. The same path
 * therefore always maps to the same server, and heavier servers receive proportionally more paths.
 */
package com.ixrito.app.util

import kotlin.math.abs
import kotlin.math.roundToInt

class DistributedFileServers(
        pmf: List<Pair<String, Number>>
) {
    val servers = mutableListOf<String>()

    init {
        // Each server is repeated in proportion to its weight
        for (server in pmf) {
            servers.addAll(
                    Array<String>((server.second.toDouble() * 100).roundToInt()) { server.first }
            )
        }
    }

    fun hasServers() = servers.isNotEmpty()

    fun getServerCount() = servers.size

    fun toServerUrl(relativePath: String): String {
        // Paths already starting with "http", or any path when no servers exist, are returned
        // unchanged.
        return if (!relativePath.startsWith("http") && hasServers()) {
            val selectedServer = abs(relativePath.hashCode()) % getServerCount()
            return servers[selectedServer] + relativePath
        } else {
            return relativePath
        }
    }
}
