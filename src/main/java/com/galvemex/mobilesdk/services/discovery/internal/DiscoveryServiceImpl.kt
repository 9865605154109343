/*
 * Runs device discovery as a small state machine on the SDK thread. start moves STOPPED through
 * STARTING to RUNNING around the core's startDiscovery, and stopDiscovery moves through STOPPING
 * back to STOPPED. Core events are queued onto the handler and delivered only while RUNNING and
 * not disposed, filtered by the whitelist. A failure reported by the core drops the event callback
 * and sets STOPPED without calling the core's stop.
 */
package com.galvemex.mobilesdk.services.discovery.internal

import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilecore.DiscoveryFailedReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.DisposableServiceImpl
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import java.util.ArrayList

/**
 * Discovery over the core's device discovery: core callbacks are moved to the SDK thread, turned
 * into [DiscoveredDevice]s and passed to the event callback of [start]. A whitelist of serial
 * numbers, when set, hides every other device.
 */
internal class DiscoveryServiceImpl(
    private val deviceDiscoveryService: DeviceDiscoveryService,
    requiredInterface: RequiredInterface,
) : DisposableServiceImpl(requiredInterface.logger, requiredInterface.handler), DiscoveryService,
    DeviceDiscoveryService.DiscoveredDeviceListener {

    override val state: Observable<ServiceState> = Observable(ServiceState.STOPPED, handler, logger)

    /**
     * Set by start and cleared on stop or failure.
     */
    private var eventCallback: ((DiscoveryEvent) -> Unit)? = null

    /**
     * Empty means no filter; setWhitelist replaces it on the SDK thread.
     */
    private var whitelist: List<String> = emptyList()

    @Throws(SMException::class)
    override fun start(eventCallback: (DiscoveryEvent) -> Unit, callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        throwIfDisposed()
        asyncCondLogDisposed("Cannot start discovery, reason: service disposed") {
            // Any state other than STOPPED fails, RUNNING included, so a second start without a
            // stop is refused and the first event callback stays.
            if (state.value != ServiceState.STOPPED) {
                val message = "Cannot start discovery, reason: discovery is ${state.value}."
                logger.debug(TAG, message)
                callback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(message))))
                return@asyncCondLogDisposed
            }
            logger.debug(TAG, "Starting discovery.")
            this.eventCallback = eventCallback
            state.value = ServiceState.STARTING
            deviceDiscoveryService.startDiscovery(this)
            state.value = ServiceState.RUNNING
            callback?.invoke(AsyncResult.Success(Unit))
        }
    }

    @Throws(SMException::class)
    override fun stop(callback: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        throwIfDisposed()
        asyncCondLogDisposed("Cannot stop discovery, reason: service disposed") {
            // Stop reports success even when discovery is already STOPPED, because stopDiscovery
            // then returns early.
            stopDiscovery()
            callback?.invoke(AsyncResult.Success(Unit))
        }
    }

    @Throws(SMException::class)
    override fun setWhitelist(whitelist: ArrayList<String>) {
        throwIfDisposed()
        // The list is copied, so later changes to the caller's list do not alter the filter.
        asyncCond(handler) { this.whitelist = whitelist.toList() }
    }

    private fun stopDiscovery() {
        if (state.value == ServiceState.STOPPED) return
        logger.debug(TAG, "Stopping discovery.")
        state.value = ServiceState.STOPPING
        deviceDiscoveryService.stopDiscovery()
        eventCallback = null
        state.value = ServiceState.STOPPED
    }

    private fun report(device: com.galvemex.mobilecore.DiscoveredDevice, event: (DiscoveredDevice) -> DiscoveryEvent) {
        asyncCond(handler) {
            // Checked again on the SDK thread because the core may report after a stop, a failure
            // or dispose; such events are dropped.
            if (disposed || state.value != ServiceState.RUNNING) return@asyncCond
            // Example: with whitelist [A], a device with serial B is dropped; with an empty
            // whitelist every device passes.
            if (whitelist.isNotEmpty() && device.descriptor.serialNumber !in whitelist) return@asyncCond
            // A new DiscoveredDevice wrapper is created for every event, even for the same core
            // device.
            eventCallback?.invoke(event(DiscoveredDevice(device, logger, handler)))
        }
    }

    override fun onDeviceDiscovered(device: com.galvemex.mobilecore.DiscoveredDevice) =
        report(device) { DiscoveryEvent.DeviceDiscovered(it) }

    override fun onDeviceDisappeared(device: com.galvemex.mobilecore.DiscoveredDevice) =
        report(device) { DiscoveryEvent.DeviceDisappeared(it) }

    override fun onDeviceButtonPressed(device: com.galvemex.mobilecore.DiscoveredDevice) =
        report(device) { DiscoveryEvent.DeviceButtonPressed(it) }

    /** The core stopped discovering by itself; the state goes back to STOPPED. */
    override fun onDiscoveryFailed(reason: DiscoveryFailedReason) {
        asyncCond(handler) {
            logger.error(TAG, "Discovery failed, reason: $reason")
            eventCallback = null
            state.value = ServiceState.STOPPED
        }
    }

    override fun dispose() {
        // stopDiscovery does not check disposed, so it still stops the core if it runs after
        // super.dispose has set the flag.
        asyncCond(handler) { stopDiscovery() }
        super.dispose()
    }
}
