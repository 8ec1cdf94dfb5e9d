/*
 * A NetworkMonitor that declares only isConnected, which throws NullPointerException whenever it
 * is called.
 */
package net.ixrino

class NoOpNetworkMonitor : NetworkMonitor {
    override fun isConnected(): Boolean = throw NullPointerException()
}
