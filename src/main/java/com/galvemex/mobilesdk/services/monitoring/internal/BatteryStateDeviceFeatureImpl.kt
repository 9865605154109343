/*
 * Polls the battery level of paired devices through the monitoring delegate and publishes the
 * readings in an observable map keyed by device. Service, device and feature state observers
 * registered at construction decide when to start or stop polling. Polling starts only while the
 * service is not stopped, at least one device is running, and some device supports the battery
 * feature. A java.util.Timer fires the reads, and both the read requests and their results are
 * handled on the feature's handler. When the service stops, polling stops and the map is cleared,
 * and dispose unregisters the observers and cancels the timer.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.deviceSupportsFeature
import com.galvemex.mobilesdk.common.internal.getTAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.BatteryStateDeviceFeature
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * Implementation for the BatteryStateDeviceFeature
 */
internal class BatteryStateDeviceFeatureImpl(
    private val devices: Set<PairedDevice>,
    private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
    private val monitoring: Monitoring,
    private val service: MonitoringServiceImpl
) :
    BaseDeviceFeatureImpl(MOFeature.BATTERY_STATE, service, service.devicesFeaturesState),
    BatteryStateDeviceFeature {

    /**
     * Companion object
     */
    companion object {
        /**
         * The first read runs at delay 0, and later reads follow every 60000 ms, that is one
         * minute.
         */
        const val BATTERY_POLLING_INTERVAL_MS = 60000L

    }

    /**
     * @see BatteryStateDeviceFeature.states
     */
    override val states = Observable<Map<PairedDevice, Int>>(
        value = mapOf(),
        handler = super.handler, logger = super.logger
    )

    /**
     * Timer used to poll the current battery status
     */
    private var timer: Timer? = null

    /**
     * The tokens are kept only so dispose can unregister these observers.
     */
    private var serviceStatesObserverToken: ObserverToken? = null
    private var deviceStatesObserverToken: ObserverToken? = null
    private var featureStatesObserverToken: ObserverToken? = null

    init {
        serviceStatesObserverToken = service.serviceState.register {
            handleServiceStatesEvents(it)
        }
        deviceStatesObserverToken = service.deviceStates.register {
            handleDeviceStatesEvents(it)
        }
        // The features may be read after the devices run: polling starts once the battery state is known supported.
        featureStatesObserverToken = featureStates.register {
            // The current device states are re-read here rather than taken from the feature event,
            // because this event carries no device states.
            handleDeviceStatesEvents(service.deviceStates.value)
        }
    }

    /**
     * Dispose the timer
     */
    private fun disposeTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Handle the given result of a battery read operation
     */
    private fun handleBatteryReadResults(result: AsyncResult<Map<PairedDevice, Int?>, SMError>) {
        handler.asyncCond {
            logger.info(getTAG(this), "handleBatteryReadResults")
            // A result that arrives after polling was stopped or disposed is dropped, so a stale
            // read cannot refill the cleared states.
            if (timer == null) {
                return@asyncCond
            }

            logger.info(getTAG(this), "batteryReadResults: $result")
            when (result) {
                is AsyncResult.Success -> {
                    // Devices with a null reading are dropped, so the map {A:80, B:null} is
                    // published as {A:80}.
                    states.value =
                        result.result.filterValues { it != null } as Map<PairedDevice, Int>
                }
                is AsyncResult.Failure -> {
                    // Clearing the map makes the next device-state event with a running device
                    // restart polling, because an empty map triggers a read.
                    resetBatteryStatesToDefault()
                    logger.error(
                        getTAG(this),
                        "Error reading battery state, reason: ${result.error.description}"
                    )
                }
            }
        }
    }

    /**
     * Called whenever the devices service states change
     */
    private fun handleDeviceStatesEvents(deviceStates: Map<PairedDevice, DeviceState>) {
        if (this.service.serviceState.value == ServiceState.STOPPED) {
            return
        }
        // (Re)start polling when a device newly reaches the running state
        if (shouldTriggerBatteryReading(deviceStates)) {
            logger.info(getTAG(this), "startBatteryMonitoring")
            // The timer is cancelled first because startBatteryMonitoring returns early while a
            // timer exists, and the restart then begins with an immediate read.
            disposeTimer()
            startBatteryMonitoring()
        }
    }

    /**
     * Called whenever the monitoring services state changes
     */
    private fun handleServiceStatesEvents(serviceState: ServiceState) {
        if (serviceState == ServiceState.STOPPED) {
            stopBatteryMonitoring()
        }
    }

    /**
     * Read battery from monitoring
     */
    private fun readBattery() {
        handler.asyncCond {

            // Skips the request while a read is already in flight, so a slow read does not stack
            // duplicate callbacks.
            if (monitoringDelegate.get()?.isReadingBatteryState() == true) {
                return@asyncCond
            }
            logger.info(getTAG(this), "readBattery request")
            // The callback is registered before the read is issued, so its result is routed to
            // handleBatteryReadResults.
            monitoringDelegate.get()?.addReadBatteryResultCallback {
                handleBatteryReadResults(it)
            }
            monitoring.readBatteryState()
        }
    }

    /**
     * Resets states to default values
     */
    private fun resetBatteryStatesToDefault() {
        logger.info(getTAG(this), "resetBatteryStatesToDefault")
        this.states.value = mapOf()
    }

    private fun shouldTriggerBatteryReading(deviceStates: Map<PairedDevice, DeviceState>): Boolean {
        if (deviceStates.values.none { it == DeviceState.RUNNING }) {
            return false
        }

        // With no readings yet, a read is always wanted once a device runs.
        if (states.value.isEmpty()) {
            return true
        }

        val runningDevices = deviceStates.filterValues { it == DeviceState.RUNNING }
        // If A and B are running and the states hold only A:80, B is missing, so this returns
        // true.
        return runningDevices.keys.any { !states.value.containsKey(it) }
    }

    /**
     * Setup a timer to read battery values on a polling level
     */
    private fun startBatteryMonitoring() {
        // Support is read from the current devicesFeaturesState, so the check can pass later when
        // the features arrive.
        if (!devices.any { supportsBatteryState(it) }) {
            return
        }

        if (timer != null) {
            return
        }

        // The TimerTask runs on the Timer's own thread, and readBattery moves the work onto the
        // handler.
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    readBattery()
                }
            }, 0, BATTERY_POLLING_INTERVAL_MS)
        }
    }

    /**
     * Stop polling and reset the battery states to default
     */
    private fun stopBatteryMonitoring() {
        logger.info(getTAG(this), "stopBatteryMonitoring")
        disposeTimer()
        // Listeners see an empty map as soon as the service stops.
        resetBatteryStatesToDefault()
    }

    private fun supportsBatteryState(device: PairedDevice): Boolean =
        deviceSupportsFeature(
            service.devicesFeaturesState.value,
            device,
            MOFeature.BATTERY_STATE
        )

    /**
     * Dispose any resources owned by this instance
     */
    override fun dispose() {
        // All three observers are unregistered before the timer is cancelled, so no later state
        // event can start a new timer on a disposed instance.
        super.dispose()
        serviceStatesObserverToken?.unregister()
        serviceStatesObserverToken = null
        deviceStatesObserverToken?.unregister()
        deviceStatesObserverToken = null
        featureStatesObserverToken?.unregister()
        featureStatesObserverToken = null
        disposeTimer()
    }
}
