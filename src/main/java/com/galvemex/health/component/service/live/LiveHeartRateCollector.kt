/*
 * Collects live heart rate values per device, follows connection and charging states, and
 * periodically saves the latest good readings. startCollecting launches three children under one
 * job: one stores each incoming value, one saves on a timer, and one reads charging states once
 * and then follows their changes. A state change replaces a device's entry with a failure when the
 * device is disconnected or charging. sharedResult is only assigned once every collected device
 * has an entry.
 */
package com.galvemex.health.component.service.live

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceInternal
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.filterFailure
import com.galvemex.health.model.log.HeartRate
import kotlinx.coroutines.*
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val HEART_RATE_SAVING_REPEAT_MILLIS = 4000L
private const val TAG = "LiveHeartRateCollector"

internal class LiveHeartRateCollector(
    dispatcher: CoroutineDispatcher,
    initialDeviceStates: List<DeviceInternal>,
    private val coordinator: DataCoordinator,
    private val devicesToCollect: List<DeviceInfo>
) {

    private var collectorJob: Job? = null
    /**
     * With a SupervisorJob, a failing top-level launch, such as the collector job or a device
     * state update, does not cancel the scope or the other launches.
     */
    private val coroutineScope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * Holds the latest result per device; writes happen under dataMutex.
     */
    val collectedData = mutableMapOf<DeviceInfo, Result<LiveValueInternal<HeartRate>>>()
    val dataMutex = Mutex()
    private val connectionStates = mutableMapOf<DeviceInfo, Boolean>()
    val chargingStates =  mutableMapOf<DeviceInfo, HCBatteryChargingState>()
    /**
     * This is assigned the collectedData map itself, not a copy, so later writes to collectedData
     * show through it.
     */
    var sharedResult: Map<DeviceInfo, Result<LiveValueInternal<HeartRate>>> = emptyMap()

    /**
     * Connection states must be set first so that the update below can mark disconnected devices;
     * every charging state then starts as UNDEFINED.
     */
    init {
        handleDeviceConnectionStates(initialDeviceStates)

        chargingStates.putAll(
            devicesToCollect.associateWith { HCBatteryChargingState.UNDEFINED }
        )

        updateCollectedResultDueToDeviceStateChange()
    }

    private fun handleDeviceConnectionStates(devices: List<DeviceInternal>) {
        // Devices outside devicesToCollect are ignored, and the previous connection states are
        // fully replaced.
        val connectionStates = devices.filter { it.deviceInfo in devicesToCollect }.associate { it.deviceInfo to it.isConnected }
        val connectionStatesToClear = connectionStates.filter { it.value.not() }

        // A disconnected device's charging state is reset to UNDEFINED, so a stale CHARGING does
        // not outlive the connection.
        for((device,_) in connectionStatesToClear) {
            chargingStates[device] = HCBatteryChargingState.UNDEFINED
        }

        this.connectionStates.clear()
        this.connectionStates.putAll(connectionStates)
    }

    private suspend fun startHeartRateSavingTimer() {
        while(true) {
            // Waits 4 × 1000 = 4000 ms before each save; the loop only ends when the collector job
            // is cancelled.
            delay(SECONDS_TO_COLLECT_UNTIL_SAVE * 1000L)
            logD(TAG, "Live Heart Rate saving.....")
            dataMutex.withLock {
                // Only successful, non-zero heart rates are persisted
                val heartRates = collectedData.filterFailure().map {
                    it.key to it.value.successOrNull?.result?.value
                }.filter {
                    // Comparing with false also drops entries whose value is null.
                    it.second?.isZeroValue() == false
                }.mapNotNull { value ->
                    value.second?.let { value.first to it }
                }.toMap()
                if (heartRates.isNotEmpty()) {
                    coordinator.saveLiveHeartRate(heartRates)
                }
            }
        }
    }

    fun updateChargingStates(chargingStates: Map<DeviceInfo, HCBatteryChargingState>) {
        this.chargingStates.clear()
        this.chargingStates.putAll(chargingStates)
    }

    /**
     * Only an explicit false counts as disconnected: a device with no known connection state keeps
     * its entry. Connected devices that are not charging also keep their last value, so recovering
     * from a failure waits for the next reading.
     */
    fun updateCollectedResultDueToDeviceStateChange() {
        logD(TAG, "Device state changed:")
        for(device in devicesToCollect) {
            val isConnected = connectionStates[device]
            val charging = chargingStates[device]
            logD(TAG, "Device(isConnected = $isConnected, chargingState = $charging)")

            if(isConnected == false) {
                collectedData[device] = Result.Failure(
                    HealthError.CommunicationFailure(HealthError.CommunicationFailureReason.NotConnected)
                )
            } else if(charging == HCBatteryChargingState.CHARGING) {
                collectedData[device] = Result.Failure(
                    HealthError.LiveValueFailure(HealthError.LiveValueFailureReason.DeviceInCharger)
                )
            }
        }

        // Until every device has an entry, such as a value or a failure, sharedResult stays
        // unchanged.
        if(devicesToCollect.size == collectedData.size) {
            sharedResult = collectedData
        }
    }

    fun setDeviceStates(devices: List<DeviceInternal>) {
        // This runs in the scope but outside collectorJob, so stopCollecting does not cancel it.
        this.coroutineScope.launch {
            dataMutex.withLock {
                handleDeviceConnectionStates(devices)
                updateCollectedResultDueToDeviceStateChange()
            }
        }
    }

    fun startCollecting() {
        collectorJob = coroutineScope.launch {
            launch {
                coordinator.getLiveHeartRateFlow(devicesToCollect).collect {
                    logD(TAG, "[HeartRate] on new value received by collector: ${it.first} to ${it.second.successOrNull?.result?.value?.toString()}")
                    dataMutex.withLock {
                        // Readings from a charging device are dropped, so its DeviceInCharger
                        // failure stays in place.
                        if (chargingStates[it.first] != HCBatteryChargingState.CHARGING) {
                            collectedData[it.first] = it.second
                            if (devicesToCollect.size == collectedData.size) {
                                sharedResult = collectedData
                            }
                        }
                    }
                }
            }
            launch {
                startHeartRateSavingTimer()
            }
            launch {
                // The charging state of a device whose query failed falls back to UNDEFINED.
                val currentChargingStates = coordinator.getBatteryChargingState(devicesToCollect).mapValues {
                    it.value.successOrNull?.result ?: HCBatteryChargingState.UNDEFINED
                }
                updateChargingStates(currentChargingStates)
                dataMutex.withLock {
                    updateCollectedResultDueToDeviceStateChange()
                }

                coordinator.getBatteryChargingStateFlow(devicesToCollect).collect {
                    chargingStates[it.first] = it.second
                    dataMutex.withLock {
                        updateCollectedResultDueToDeviceStateChange()
                    }
                }
            }
        }
    }

    fun stopCollecting() {
        // Cancels the three children; the scope itself stays usable for later device state
        // updates.
        collectorJob?.cancel()
    }

    companion object {
        private const val SECONDS_TO_COLLECT_UNTIL_SAVE = 4
        private const val TAG = "LiveHeartRateCollector"
    }
}
