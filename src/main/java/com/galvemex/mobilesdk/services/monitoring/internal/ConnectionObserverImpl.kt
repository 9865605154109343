/*
 * Receives connection lifecycle callbacks from the core ConnectionManager and re-posts each one
 * onto the given Android Handler, so this class logs, changes the shared clientHandles map and
 * calls the SDK callbacks only on that handler's thread. Connects and disconnects are reported
 * through onDeviceConnected and onDeviceDisconnected, keyed by device serial number. On a failed
 * connection, or a disconnect that was not terminated locally, the handle stored for that serial
 * is released on the device and removed from the map.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import android.os.Handler
import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger

internal class ConnectionObserverImpl(
    private val handler: Handler,
    private val logger: Logger,
    private val clientHandles: MutableMap<String, Int>,
    val onDeviceConnected: (String) -> Unit,
    val onDeviceDisconnected: (String, String?) -> Unit,
) : ConnectionManager.ConnectionObserver {

    companion object {
        /**
         * Delay argument passed to every releaseConnection call in this class; it is zero.
         */
        private const val RELEASE_CONNECTION_DELAY_MS = 0L
    }

    override fun onConnected(device: Device, clientHandle: Int) {
        handler.post {
            val serialNumber = device.serialNumber()
            logger.debug(this.TAG, "onConnected() $serialNumber")
            onDeviceConnected(serialNumber)
        }
    }

    override fun onConnecting(device: Device, clientHandle: Int) {
        handler.post {
            logger.debug(this.TAG, "onConnecting() ${device.serialNumber()}")
        }
    }

    override fun onConnectionFailed(device: Device, clientHandle: Int, reason: ConnectionFailureReason) {
        handler.post {
            val serialNumber = device.serialNumber()
            logger.debug(this.TAG, "onConnectionFailed() $serialNumber $reason")
            // The release uses the handle stored for the serial, not the clientHandle argument. If
            // no handle is stored, the release is skipped, but the disconnect is still reported
            // with the failure reason as text.
            clientHandles[serialNumber]?.let {
                device.releaseConnection(it, RELEASE_CONNECTION_DELAY_MS)
                clientHandles.remove(serialNumber)
            }
            onDeviceDisconnected(serialNumber, reason.toString())
        }
    }

    override fun onDisconnected(device: Device, clientHandle: Int, reason: DisconnectReason) {
        handler.post {
            val serialNumber = device.serialNumber()
            logger.debug(this.TAG, "onDisconnected() $serialNumber")
            // Release the stored client handle unless the disconnect was initiated locally
            if (reason != DisconnectReason.LocalTerminated) {
                clientHandles[serialNumber]?.let {
                    device.releaseConnection(it, RELEASE_CONNECTION_DELAY_MS)
                    clientHandles.remove(serialNumber)
                }
            }
            // Reported with a null reason whichever branch ran above, unlike the failure path,
            // which passes a reason string.
            onDeviceDisconnected(serialNumber, null)
        }
    }

    override fun onDisconnecting(device: Device, clientHandle: Int) {
        handler.post {
            logger.debug(this.TAG, "onDisconnecting() ${device.serialNumber()}")
        }
    }

    override fun onOpenOptionsChanged(device: Device, clientHandle: Int, openOptions: OpenOptions) {}
}
