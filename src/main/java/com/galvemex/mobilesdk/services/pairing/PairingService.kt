package com.galvemex.mobilesdk.services.pairing

import com.galvemex.mobilesdk.common.Disposable
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice

/**
 * The pairing service is used to establish a connection to a device.
 *
 * The purpose of pairing is to register the devices that will be controlled in the future.
 * In order to initiate a pairing operation, the user has to previously obtain a list
 * of the discovered devices returned by the DiscoveryService. The pairing operation is interrupted if the associated
 * instance is disposed.
 *
 */
interface PairingService : Disposable {
    /**
     * Make the pairedDevices property observable.
     */
    fun getPairedDevices(): Observable<Set<PairedDevice>>

    /**
     * Make the pairedDevicesGroups property observable. Each group is a sub set of the paired devices that are
     * meant to be controlled together.
     */
    fun getPairedDevicesGroups(): Observable<Set<Set<PairedDevice>>>

    /**
     * Current pairing state of the service.
     */
    val state: Observable<ServiceState>

    /**
     * Removes all paired devices associated to the SDK client application from SDK cache and optionally from the
     * hearing device.
     *
     * @param notifyDevice Indicates whether the client application will attempt to notify the device about a pairing
     * being removed or not. If the value is `true` (default value), the SDK will create a notification data object which will
     * instruct the device to remove the paired devices on the next paring. If the attempt fails, the error is handled in the callback.
     * If the value is `false`, the paired devices won't be removed from the device. The notification data will be blacklisted.
     * If blacklisted successfully, the paired devices will be successfully removed from the SDK cache.
     * @param callback The callback which will be invoked once the operation has completed.
     */
    @Throws(SMException::class)
    fun removeAllPairedDevices(
        notifyDevice: Boolean = true,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    )

    /**
     * Removes a paired device associated to the SDK client application from SDK cache and optionally from the
     * hearing device.
     *
     * @param device The paired device to be removed
     * @param notifyDevice Indicates whether the client application will attempt to notify the device about a pairing
     * being removed or not. If the value is `true` (default value), the SDK will create a notification data object which will
     * instruct the device to remove the paired device on the next paring. If the attempt fails, the error is handled in the callback.
     * If the value is `false`, the paired device won't be removed from the device. The notification data will be blacklisted.
     * If blacklisted successfully, the paired devices will be successfully removed from the SDK cache.
     * @param callback The callback which will be invoked once the operation has completed.
     */
    @Throws(SMException::class)
    fun removePairedDevice(
        device: PairedDevice,
        notifyDevice: Boolean = true,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    )

    /**
     * Removes the given paired devices from SDK cache and optionally from the hearing devices.
     *
     * @param devices The paired devices to be removed
     * @param notifyDevice Indicates whether the client application will attempt to notify the devices about the
     * pairings being removed or not (default value `true`).
     * @param callback The callback which will be invoked once the operation has completed.
     */
    @Throws(SMException::class)
    fun removePairedDevices(
        devices: Set<PairedDevice>,
        notifyDevice: Boolean = true,
        callback: ((AsyncResult<Unit, SMError>) -> Unit)?
    )

    /**
     * Takes a list of discovered devices and opens a valid pairing connection with them. Any already active pairing
     * process will be stopped automatically before executing the new request. Pairing will automatically stop after timeout
     * if the pairing haven't already succeeded. Pairing won't stop if an error occurs in any different stage, but it can be stopped
     * programmatically. Note that an application can only pair with one device at a time.
     * While any pairing procedure requires manual user confirmation, MFi based pairing **do not**.
     * Therefore it is recommended to use a `debounce(startedAt + timeInterval)`
     * operator on the callback for MFi pairings.
     *
     * @param devices The discovered devices that the pairing service will try to pair.
     * @param onPaired Signals if a device is successfully paired.
     * @param onResult Signaling errors or the end of the pairing.
     */
    @Throws(SMException::class)
    fun start(
        devices: List<DiscoveredDevice>,
        onPaired: ((AsyncResult<PairedDevice, SMError.PairingFailure>) -> Unit),
        onResult: (AsyncResult<Unit, SMError>) -> Unit
    )

    /**
     * Terminates any active pairing procedure immediately.
     */
    @Throws(SMException::class)
    fun stop()
}
