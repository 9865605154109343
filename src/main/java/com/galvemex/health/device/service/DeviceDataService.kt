/*
 * Defines the device-data facade: suspend reads and writes of single device values, live metric
 * reads, a flow of charging-state changes, and sub-services for usage periods, charging periods,
 * interval logging and heart-rate logging. Most calls declare DeviceCommunicationException for
 * failed device communication, and the live-value reads also declare IllegalArgumentException for
 * metric types they do not accept. An extension at the end combines three separate reads into one
 * boot-cycle state.
 */
package com.galvemex.health.device.service

import com.galvemex.communicationtypes.generated.BasalMetabolicRate
import com.galvemex.communicationtypes.generated.BootCycleId
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.FittingId
import com.galvemex.communicationtypes.generated.PhoneEarSide
import com.galvemex.communicationtypes.generated.TimeInSeconds
import com.galvemex.health.MetricType
import com.galvemex.health.component.service.sync.toBootCycleState
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.exception.DeviceCommunicationException

import kotlinx.coroutines.flow.Flow

interface DeviceDataService {
    /**
     * Emits the charging state each time the device reports a change, while
     * readBatteryChargingState reads it once.
     */
    val batteryChargingStateFlow: Flow<ChargingState>
    @Throws(DeviceCommunicationException::class)
    suspend fun readBatteryChargingState(): ChargingState

    val usagePeriodsService: UsagePeriodsService
    val chargingPeriodsService: ChargingPeriodsService

    val intervalLoggingService: IntervalLoggingService

    val heartRateLoggingService: HeartRateLoggingService

    @Throws(DeviceCommunicationException::class)
    suspend fun readBMR(): BasalMetabolicRate

    @Throws(DeviceCommunicationException::class)
    suspend fun writeBMR(bmr: Int)

    @Throws(DeviceCommunicationException::class)
    suspend fun writeHRThreshold(moderate: Int, vigorous: Int)

    @Throws(DeviceCommunicationException::class, IllegalArgumentException::class)
    suspend fun readLiveValue(type: MetricType): StatefulDeviceLiveValue

    @Throws(DeviceCommunicationException::class)
    suspend fun readPhoneEarSide(): PhoneEarSide

    /**
     * Takes several metric types and returns one stateful live value per handled type.
     */
    @Throws(DeviceCommunicationException::class, IllegalArgumentException::class)
    suspend fun readAmbientPlusStreamingTimeLiveValue(types: List<MetricType>): List<StatefulDeviceLiveValue>

    /**
     * Reads several metric types in one call and returns them grouped in a single result object.
     */
    @Throws(DeviceCommunicationException::class, IllegalArgumentException::class)
    suspend fun readLiveValues(typesList: List<MetricType>): LiveValuesResult

    @Throws(DeviceCommunicationException::class)
    suspend fun readCurrentBootCycleId(): BootCycleId

    @Throws(DeviceCommunicationException::class)
    suspend fun readDeviceStartTime(): TimeInSeconds

    val hcHealthDevice: HCHealthDevice

    @Throws(DeviceCommunicationException::class)
    suspend fun readFittingId(): FittingId

    @Throws(DeviceCommunicationException::class)
    suspend fun reboot()
}

/**
 * The boot cycle id is read first, because Kotlin evaluates the receiver before the arguments. The
 * device start time and the charging state follow, each as its own device read. If any read
 * throws, toBootCycleState is never called.
 */
@Throws(DeviceCommunicationException::class)
suspend fun DeviceDataService.readCurrentBootCycleState(): ExtBootCycleState {
    return this.readCurrentBootCycleId().toBootCycleState(
            currentDeviceTime = this.readDeviceStartTime(),
            chargingState = this.readBatteryChargingState()
    )
}
