/*
 * Periodically reads the battery remaining usage time of paired devices and publishes the results
 * through an observable map. Construction registers for service-state and device-state changes,
 * and a RUNNING device with no cached reading starts a java.util.Timer. The timer fires at once
 * and then every readingInterval milliseconds. Each tick checks the weakly held delegate, adds a
 * result callback and asks monitoring to read; results are applied only while the timer exists. A
 * STOPPED service cancels the timer and empties the published map, and dispose unregisters both
 * observers and cancels the timer.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.deviceSupportsFeature
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTime
import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTimeDeviceFeature
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

internal class BatteryRemainingUsageTimeDeviceFeatureImpl(private val devices: Set<PairedDevice>,
                                                          private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
                                                          private val monitoring: Monitoring,
                                                          private val service: MonitoringServiceImpl)
    : BaseDeviceFeatureImpl(MOFeature.BATTERY_REMAINING_USAGE_TIME, service, service.devicesFeaturesState), BatteryRemainingUsageTimeDeviceFeature                                        {
    private var timer: Timer? = null
    /**
     * Timer period in milliseconds. The default of 30000 is also the smallest value
     * setReadingInterval accepts.
     */
    private var readingInterval: Long = 30000

    /**
     * Working cache of the last successful reading. shouldTriggerBatteryRemainingUsageTimeReading
     * also uses it to spot RUNNING devices that have no reading yet.
     */
    private val _remainingUsageTime = mutableMapOf<PairedDevice, BatteryRemainingUsageTime>()
    override val remainingUsageTime = Observable<Map<PairedDevice, BatteryRemainingUsageTime>>(emptyMap(), handler, logger)

    private var serviceStatesObserverToken: ObserverToken? = null
    private var deviceStatesObserverToken: ObserverToken? = null

    /**
     * The tokens are kept so that dispose can unregister both observers.
     */
    init {
        serviceStatesObserverToken = service.serviceState.register(::handleServiceStatesEvents)
        deviceStatesObserverToken = service.deviceStates.register(::handleDeviceStatesEvents)
    }

    private fun checkDeviceStatesAndStartMonitoring(deviceStates: Map<PairedDevice, DeviceState>) {
        if (shouldTriggerBatteryRemainingUsageTimeReading(deviceStates)) {
            // startBatteryRemainingUsageTimeMonitoring returns early while a timer exists, so the
            // old timer must be cancelled first for a restart, such as one with a new interval, to
            // take effect.
            disposeTimer()
            startBatteryRemainingUsageTimeMonitoring()
        }
    }

    private fun disposeTimer() {
        timer?.cancel()
        timer = null
    }

    private fun handleBatteryRemainingUsageTimeReadResults(results: AsyncResult<Map<PairedDevice, BatteryRemainingUsageTime>, SMError>) {
        asyncCond(handler) {
            // Results arriving after monitoring was stopped are ignored
            if (timer == null) {
                return@asyncCond
            }

            logger.debug(TAG, "handleBatteryRemainingUsageTimeReadResults: $results")
            when (results) {
                is AsyncResult.Success -> {
                    // Clearing before refilling drops devices that are missing from this result or
                    // mapped to null. For example, {A: t, B: null} leaves only A.
                    _remainingUsageTime.clear()
                    results.result.forEach { (device, batteryRemainingUsageTime) ->
                        if (batteryRemainingUsageTime != null) {
                            _remainingUsageTime[device] = batteryRemainingUsageTime
                        }
                    }

                    // Observers get a copy, so later changes to the cache do not alter the
                    // published value.
                    remainingUsageTime.value = _remainingUsageTime.toMap()
                }
                is AsyncResult.Failure -> {
                    // On failure the cache is emptied but the published value is left as it was.
                    // The empty cache makes the next device-state event with a RUNNING device
                    // restart the timer.
                    _remainingUsageTime.clear()
                    logger.error(TAG, "Error reading batteryRemainingUsageTime, reason: ${results.error.description}")
                }
            }
        }
    }

    private fun handleDeviceStatesEvents(states: Map<PairedDevice, DeviceState>) {
        // While the service is stopped, device changes must not start the timer again.
        if (service.serviceState.value == ServiceState.STOPPED) {
            return
        }

        checkDeviceStatesAndStartMonitoring(states)
    }

    private fun handleServiceStatesEvents(state: ServiceState) {
        if (state == ServiceState.STOPPED) {
            logger.debug(TAG, "Stop BatteryRemainingUsageTime monitoring")
            disposeTimer()
            _remainingUsageTime.clear()
            remainingUsageTime.value = emptyMap()
        }
    }

    private fun readBatteryRemainingUsageTime() {
        asyncCond(handler) {
            // Skip while a previous read is still in progress
            if (monitoringDelegate.get()?.isReadingBatteryRemainingUsageTime() == true) {
                return@asyncCond
            }

            // A callback is added for each read, before the request is sent, so the result is
            // handed back to handleBatteryRemainingUsageTimeReadResults.
            monitoringDelegate.get()?.addReadBatteryRemainingUsageTimeResultCallback {
                handleBatteryRemainingUsageTimeReadResults(it)
            }

            logger.debug(TAG, "readBatteryRemainingUsageTime request")
            monitoring.readBatteryRemainingUsageTime()
        }
    }

    /**
     * Example: with A RUNNING and B not RUNNING, a cache holding A gives false. A cache holding
     * only B gives true, because A has no reading.
     */
    private fun shouldTriggerBatteryRemainingUsageTimeReading(deviceStates: Map<PairedDevice, DeviceState>): Boolean {
        // At least one running device is needed; an empty map does not start a reading.
        val anyDeviceIsRunning = deviceStates.values.any { it == DeviceState.RUNNING }

        return when {
            !anyDeviceIsRunning -> false
            _remainingUsageTime.isEmpty() -> true
            else -> {
                deviceStates.filterValues {
                    it == DeviceState.RUNNING
                }.keys.any { device -> !_remainingUsageTime.contains(device) }
            }
        }
    }

    private fun startBatteryRemainingUsageTimeMonitoring() {
        // Support is judged from devicesFeaturesState. If no paired device has the feature, no
        // timer is created.
        if (!devices.any(::supportsBatteryRemainingUsageTime)) {
            logger.debug(TAG, "BatteryRemainingUsageTime feature is not supported")
            return
        }

        // Prevents a second timer from running alongside the first.
        if (timer != null) {
            return
        }

        logger.debug(TAG, "startBatteryRemainingUsageTimeMonitoring")
        // The task runs on the Timer's own thread. A delay of 0 makes the first read immediate,
        // and Timer.schedule with a period then repeats it with a fixed delay of readingInterval.
        timer = Timer().also {
            it.schedule(object: TimerTask() {
                override fun run() {
                    readBatteryRemainingUsageTime()
                }
            }, 0, readingInterval)
        }
    }

    private fun supportsBatteryRemainingUsageTime(device: PairedDevice) = deviceSupportsFeature(service.devicesFeaturesState.value,
                                                                                             device,
                                                                                             MOFeature.BATTERY_REMAINING_USAGE_TIME)

    override fun dispose() {
        // Observers are unregistered before the timer is cancelled, so a late state event cannot
        // start a new timer after disposal.
        super.dispose()
        serviceStatesObserverToken?.unregister()
        serviceStatesObserverToken = null

        deviceStatesObserverToken?.unregister()
        deviceStatesObserverToken = null

        disposeTimer()
    }

    override fun setReadingInterval(interval: Long, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        // This runs synchronously on the caller's thread, before any work is handed to the
        // handler.
        service.throwIfDisposed()

        asyncCond(handler) {
            if (!devices.any(::supportsBatteryRemainingUsageTime)) {
                val errorInfo = "Not supported action, reason BatteryRemainingUsageTime feature is not supported"
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(reason = InvalidRequestReason.Unsupported(errorInfo))))
                return@asyncCond
            }

            // The lower bound is inclusive: 29999 fails with OutOfRange and 30000 is accepted.
            // When result is null, the caller gets no error.
            if (interval < 30000) {
                val errorInfo = "Not supported action, reason interval $interval is out of range"
                result?.invoke(AsyncResult.Failure(SMError.InvalidArgument(reason = InvalidArgumentReason.OutOfRange(errorInfo))))
                return@asyncCond
            }

            //Restart monitoring for recently set interval
            readingInterval = interval
            // While the service is stopped, the interval is only stored and applies when
            // monitoring next starts.
            if (service.serviceState.value != ServiceState.STOPPED) {
                // Clearing the cache makes shouldTriggerBatteryRemainingUsageTimeReading return
                // true once a device is RUNNING, so the timer is rebuilt with the new
                // interval.
                _remainingUsageTime.clear()
                checkDeviceStatesAndStartMonitoring(service.deviceStates.value)
            }

            // Success is reported even if no device is RUNNING and so no timer was restarted.
            result?.invoke(AsyncResult.Success(Unit))
        }
    }
}
