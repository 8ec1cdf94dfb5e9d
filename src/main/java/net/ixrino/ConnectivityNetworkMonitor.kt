/*
 * Tracks whether any network offers internet access and pushes changes to a listener. Construction
 * registers a callback for internet-capable networks, and each availability or loss event
 * recomputes the overall state across all networks. shutdown unregisters that callback, so it must
 * be called once the monitor is no longer needed.
 */
package net.ixrino

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class ConnectivityNetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.NetworkListener
) : NetworkMonitor {

    private val networkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateNetworkState(network, true)
        }

        override fun onLost(network: Network) {
            updateNetworkState(network, false)
        }
    }

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun isConnected(): Boolean {
        // True if at least one currently known network reports the internet capability; false when
        // there are no networks.
        return connectivityManager.allNetworks.any { hasInternet(it) }
    }

    private fun hasInternet(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities count as having no internet.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    // The changed network may not report its new state yet, so the callback's value is used for it
    private fun updateNetworkState(network: Network, connected: Boolean) {
        val isConnected = connectivityManager.allNetworks.any {
            if (it == network) connected else hasInternet(it)
        }
        // The listener hears every event even when the overall state has not changed. For example,
        // losing one of two internet networks still reports true.
        listener.onConnectivityChanged(isConnected)
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
