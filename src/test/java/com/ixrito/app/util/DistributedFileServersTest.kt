package com.ixrito.app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Image and video paths from the server are relative; the app spreads them over the file servers by weight,
// always sending the same path to the same server, and leaves absolute URLs alone.
class DistributedFileServersTest {

    private val servers = DistributedFileServers(
        listOf("https://a.example/" to 0.75, "https://b.example/" to 0.25, "https://never.example/" to 0.001)
    )

    @Test
    fun aRelativePathGoesToOneServerByWeightAndAlwaysTheSame() {
        assertEquals(100, servers.getServerCount())
        val paths = (0 until 400).map { "items/$it.webp" }
        val urls = paths.map { servers.toServerUrl(it) }
        assertEquals(urls, paths.map { servers.toServerUrl(it) })
        urls.zip(paths).forEach { (url, path) -> assertTrue(url.endsWith(path)) }
        val onA = urls.count { it.startsWith("https://a.example/") }
        val onB = urls.count { it.startsWith("https://b.example/") }
        assertEquals(400, onA + onB)
        assertTrue("a carries the larger share: $onA vs $onB", onA > onB && onB > 0)
    }

    @Test
    fun absoluteUrlsAndAnEmptyServerListLeaveThePathAsGiven() {
        assertEquals("https://cdn.example/x.webp", servers.toServerUrl("https://cdn.example/x.webp"))
        assertEquals("items/1.webp", DistributedFileServers(emptyList<Pair<String, Number>>()).toServerUrl("items/1.webp"))
    }
}
