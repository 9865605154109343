package app.pairing

import android.os.Build
import androidx.annotation.RequiresApi
import app.MarkerInterface

/**
 * Navigation and permission callbacks used during pairing.
 */
interface PairingCallbacks : MarkerInterface {
    /**
     * Go back.
     */
    fun navigateBack()

    /**
     * Move to discovery.
     */
    fun navigateToDiscovery()

    /**
     * Navigate to the devices screen.
     */
    fun navigateToDevices()

    /**
     * Show why the location permission is needed.
     */
    fun showLocationPermissionRationale()

    /**
     * Request nearby permissions.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun requestNearbyDevicesPermission()

    /**
     * Request bluetooth connect permission
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestBluetoothConnectPermission()

    /**
     * Navigate to the main home screen.
     */
    fun navigateToHome()
}
