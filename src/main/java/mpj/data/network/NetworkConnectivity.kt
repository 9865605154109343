/*
 * Keeps a StateFlow that tells whether the default network is usable. It is seeded at construction
 * by checking the active network's capabilities, and later updated by a default-network callback.
 * isConnected reads the current value, observeConnected wraps the flow as an Observable, and
 * getState hands out the mutable flow itself.
 */
package mpj.data.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.domain.StateHolder
import mpj.domain.network.ConnectionStatus2
import mpj.observable.Observable
import mpj.observablex.fromStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tracks the availability of the device's default network.
 */
class NetworkConnectivity(
    private val connectivityManager: ConnectivityManager,
) : ConnectionStatus2, StateHolder<Boolean> {

    private val connectedState: MutableStateFlow<Boolean>

    init {
        // The flow must exist before the callback is registered, because the callback writes to
        // it.
        connectedState = MutableStateFlow(isNetworkUsable())

        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The callbacks set the value from availability and loss alone; the capability
                // checks run only once, here in init.
                connectedState.value = true
            }

            override fun onLost(network: Network) {
                connectedState.value = false
            }
        })
    }

    private fun isNetworkUsable(): Boolean {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // This needs both the internet and validated capabilities, plus a cellular, Wi-Fi or
        // Ethernet transport. No active network or null capabilities gives false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    override fun isConnected(): Boolean {
        return connectedState.value
    }

    override fun observeConnected(): Observable<Boolean> {
        return connectedState.fromStateFlow()
    }

    /**
     * Callers receive the mutable flow, so they can also write the value.
     */
    override fun getState(): MutableStateFlow<Boolean> {
        return connectedState
    }
}
