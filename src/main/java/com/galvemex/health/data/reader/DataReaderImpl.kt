/*
 * Implements DataReader in two ways: stored data (boot cycles, health profiles, health logs, sync
 * states) is passed straight through to DataStorage, while live data is read from per-device
 * services obtained from DeviceManager by serial number. Each live read first asks
 * SupportedFeaturesHandler whether the device supports the metric. It then converts the device
 * response to domain types and wraps it in a Result, and a device reported as charging yields a
 * DeviceInCharger failure instead of a value. Battery and heart-rate streams are built per device,
 * tagged with their DeviceInfo and merged into one flow. Device communication errors mostly become
 * per-device failure results, but boot cycle reads log the error and drop the device.
 */
package com.galvemex.health.data.reader

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.dto.toDomain
import com.galvemex.health.device.model.BootCycleState
import com.galvemex.health.device.model.StatefulDeviceLiveValue
import com.galvemex.health.device.model.ambientTimeOrNull
import com.galvemex.health.device.model.streamingTimeOrNull
import com.galvemex.health.device.toBatteryChargingState
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.exception.toFailureResult
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.health.logger.logE
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.device.isCharging
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.datetime.Interval
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import java.time.Instant

/**
 * Keeps no mutable state of its own, so all caching and device state lives in the four
 * collaborators and calls can be made in any order.
 */
internal class DataReaderImpl(
    private val dataStorage: DataStorage,
    private val deviceManager: DeviceManager,
    private val healthLogCacheStateManager: HealthLogCacheStateManager,
    private val featuresHandler: SupportedFeaturesHandler
) : DataReader {

    override fun getLastKnownBootCycle(ofDevice: String): BootCycle? =
        dataStorage.getLastKnownBootCycle(ofDevice)

    override suspend fun getLastKnownBootCycle(ofDevices: List<String>): Map<String, BootCycle> =
        dataStorage.getLastKnownBootCycle(ofDevices)

    private fun <T : HealthValue<T>> processDeviceLiveValue(
        liveValueResponse: StatefulDeviceLiveValue
    ): Result<LiveValue<T>> =
        if (!liveValueResponse.samChargingState.toBatteryChargingState().isCharging) {
            val liveValueResult: Any = when (val data = liveValueResponse.deviceLiveValue) {
                is DeviceLiveValue.UsageTime -> data.toDomain()
                is DeviceLiveValue.StepCount -> data.toDomain()
                is DeviceLiveValue.HeartRate -> data.toDomain()
                is DeviceLiveValue.EnergyResult -> data.toDomain()
                is DeviceLiveValue.DistanceResult -> data.toDomain()
                is DeviceLiveValue.ActivityTime -> data.toDomain()
                is DeviceLiveValue.AmbientTime -> data.toDomain()
                is DeviceLiveValue.StreamingTime -> data.toDomain()
            }
            // The cast to T is unchecked under type erasure, so the caller's T must match the
            // metric that was actually read; a mismatch only shows up where the value is later
            // used.
            liveValueResult.let { LiveValue(it as T) }.let {
                Result.Success(it)
            }
        } else {
            Result.Failure(
                HealthError.LiveValueFailure(
                    reason = HealthError.LiveValueFailureReason.DeviceInCharger
                )
            )
        }

    /**
     * Combines up to two device entries into one AmbientAndStreamingTime. An empty response throws
     * IllegalArgumentException, which getLiveValue catches and reports as InvalidArgument with
     * IncorrectHealthValue.
     */
    private fun processLiveAmbientAndStreamingTime(
        response: List<StatefulDeviceLiveValue>
    ): Result<LiveValue<AmbientAndStreamingTime>> {
        if (response.isEmpty()) {
            throw IllegalArgumentException()
        }

        // Only the first entry's charging state decides between success and DeviceInCharger, so
        // the entries are treated as one reading from the same device.
        return if (!response.first().samChargingState.toBatteryChargingState().isCharging) {
            // Either field stays null when its ...OrNull helper returns null, for example when the
            // paired metric was not requested because the device does not support it.
            val ambientTimeToDispatch = response.ambientTimeOrNull()?.toDomain()

            val streamingTimeToDispatch = response.streamingTimeOrNull()
                ?.toDomain()

            val ambientAndStreamingTime = AmbientAndStreamingTime(
                ambientTime = ambientTimeToDispatch,
                streamingTime = streamingTimeToDispatch
            )
            Result.Success(LiveValue(ambientAndStreamingTime))
        } else {
            Result.Failure(
                HealthError.LiveValueFailure(
                    reason = HealthError.LiveValueFailureReason.DeviceInCharger
                )
            )
        }
    }

    /**
     * Builds the metric list for a combined ambient/streaming read, always starting with the
     * requested type. For example, STREAMING_TIME on a device that supports live
     * AMBIENT_TIME_STATISTICS gives [STREAMING_TIME, AMBIENT_TIME_STATISTICS], and on one that
     * does not, just [STREAMING_TIME].
     */
    private fun resolveAmbientAndStreamingTimeSupportedTypes(
        type: MetricType, deviceId: String
    ): List<MetricType> = buildList {
        add(type)
        val pairedTo = when (type) {
            MetricType.AMBIENT_TIME_STATISTICS -> MetricType.STREAMING_TIME
            MetricType.STREAMING_TIME -> MetricType.AMBIENT_TIME_STATISTICS
            else -> throw IllegalArgumentException()
        }
        if (featuresHandler.isLiveMetricSupportedByDevice(pairedTo, deviceId)) {
            add(pairedTo)
        }
    }

    override fun getAllProfileHistory(): List<DatedHealthProfile> =
        dataStorage.getAllProfileHistory()

    /**
     * Reads the devices one after another. A DeviceCommunicationException becomes a failure for
     * that device only, while other exceptions abort the whole call. Equal DeviceInfo entries
     * collapse into a single key.
     */
    override suspend fun getBatteryChargingState(
        devices: List<DeviceInfo>
    ): Map<DeviceInfo, Result<HCBatteryChargingState>> = devices.associateWith {
        val deviceService = deviceManager.getDeviceService(it.serialNumber)
        try {
            val batteryChargingState = deviceService.readBatteryChargingState()
            Result.Success(batteryChargingState.toBatteryChargingState())
        } catch (e: DeviceCommunicationException) {
            e.toFailureResult()
        }
    }

    /**
     * Each device's charging-state flow is tagged with its DeviceInfo and merged, so emissions
     * from all devices interleave in arrival order. An empty list yields a flow that completes
     * without emitting.
     */
    override fun getBatteryChargingStateFlow(devices: List<DeviceInfo>): Flow<Pair<DeviceInfo, HCBatteryChargingState>> =
        devices.map { deviceInfo ->
            deviceManager.getDeviceService(deviceInfo.serialNumber).batteryChargingStateFlow.map {
                deviceInfo to it.toBatteryChargingState()
            }
        }.merge()

    override fun getBootCycle(id: Long): BootCycle? =
        dataStorage.getBootCycle(id)


    /**
     * Reads the boot cycle id and then the device start time for each device in turn.
     */
    override suspend fun getBootCycleStateData(devices: List<DeviceInfo>): Map<DeviceInfo, BootCycleState> {
        val bootCycleData = mutableMapOf<DeviceInfo, BootCycleState>()
        devices.forEach { deviceInfo ->
            val liveValueService =
                deviceManager.getDeviceService(serialNumber = deviceInfo.serialNumber)
            try {
                val bootCycleId = liveValueService.readCurrentBootCycleId()
                val deviceStartTime = liveValueService.readDeviceStartTime()
                bootCycleData[deviceInfo] = BootCycleState(
                    bootCycleId = bootCycleId.bootCycleId,
                    timeSinceBoot = deviceStartTime.timeInSeconds
                )
            } catch (e: Exception) {
                logE(
                    "DataReaderImpl",
                    "Live value service data read failed for: ${deviceInfo.serialNumber}"
                )
            }
        }

        return bootCycleData
    }

    override fun getBootCycles(ids: List<Long>): List<BootCycle> =
        dataStorage.getBootCycles(ids)

    override fun getCurrentHealthProfile(): DatedHealthProfile? =
        dataStorage.getCurrentHealthProfile()

    override suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile? =
        dataStorage.getCurrentHealthProfileSuspend()

    override suspend fun <T : HealthValue<T>> getHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> =
        dataStorage.getHealthLog(request)

    /**
     * Answers from the health log cache state for the metric and interval rather than from the
     * device.
     */
    override suspend fun getHealthLogMetadata(
        type: MetricType,
        interval: Interval
    ): HealthLogMetadata =
        healthLogCacheStateManager.checkHealthLogCacheState(type, interval)

    override fun getHealthProfileOn(instant: Instant): DatedHealthProfile? =
        dataStorage.getHealthProfileOn(instant)

    override suspend fun getHealthProfilesWithin(interval: Interval): List<DatedHealthProfile> =
        dataStorage.getHealthProfilesWithin(interval)

    /**
     * Builds one flow per device and merges them. A supported device streams every heart-rate
     * sample as a success with no service data. An unsupported device contributes a single
     * Unsupported failure and then completes.
     */
    override fun getLiveHeartRateFlow(devices: List<DeviceInfo>): Flow<Pair<DeviceInfo, Result<LiveValueInternal<HeartRate>>>> {
        return devices.map { deviceInfo ->
            val liveValueService = deviceManager.getDeviceService(deviceInfo.serialNumber)

            if (featuresHandler.isLiveMetricSupportedByDevice(
                    type = MetricType.HEART_RATE,
                    serialNumber = deviceInfo.serialNumber
                )
            ) {
                liveValueService.heartRateLoggingService.samHeartRateFlow.map {
                    deviceInfo to
                            Result.Success<LiveValueInternal<HeartRate>>(
                                LiveValueInternal(
                                    value = it.toDomain(),
                                    serviceData = null
                                )
                            )
                }
            } else {
                flowOf<Pair<DeviceInfo, Result<LiveValueInternal<HeartRate>>>>(deviceInfo to Result.Failure(
                    HealthError.InvalidRequest(
                        reason = HealthError.InvalidRequestReason.Unsupported
                    )
                ))
            }
        }.merge()
    }

    /**
     * Reads all devices concurrently, one async each, inside coroutineScope. An exception not
     * caught below cancels the other reads and is rethrown to the caller.
     */
    override suspend fun <T : HealthValue<T>> getLiveValue(
        devices: List<DeviceInfo>,
        request: HealthLiveDataRequest
    ): Map<DeviceInfo, Result<LiveValue<T>>> {
        return coroutineScope {
            // An empty device list returns at once without starting any coroutine.
            if (devices.isEmpty()) return@coroutineScope emptyMap()

            devices.map { deviceInfo ->
                async<Pair<DeviceInfo, Result<LiveValue<T>>>> {
                    // Unsupported metrics fail before any device service is requested, so no
                    // device I/O happens for them.
                    if (!featuresHandler.isLiveMetricSupportedByDevice(
                            type = request.type,
                            serialNumber = deviceInfo.serialNumber
                        )
                    ) {
                        return@async deviceInfo to Result.Failure(
                            HealthError.InvalidRequest(
                                reason = HealthError.InvalidRequestReason.Unsupported
                            )
                        )
                    }

                    val liveValueService =
                        deviceManager.getDeviceService(serialNumber = deviceInfo.serialNumber)

                    deviceInfo to try {
                        when (request.type) {
                            // Ambient and streaming time are read together in one call, which also
                            // includes the paired metric when the device supports it.
                            MetricType.AMBIENT_TIME_STATISTICS, MetricType.STREAMING_TIME -> {
                                val liveValueSupportedTypes =
                                    resolveAmbientAndStreamingTimeSupportedTypes(
                                        type = request.type,
                                        deviceId = deviceInfo.serialNumber
                                    )
                                processLiveAmbientAndStreamingTime(
                                    response = liveValueService.readAmbientPlusStreamingTimeLiveValue(
                                        liveValueSupportedTypes
                                    )
                                ) as Result<LiveValue<T>>
                            }

                            else -> {
                                processDeviceLiveValue(
                                    liveValueResponse = liveValueService.readLiveValue(
                                        type = request.type
                                    )
                                )
                            }
                        }
                    } catch (e: IllegalArgumentException) {
                        Result.Failure<LiveValue<T>>(
                            HealthError.InvalidArgument(
                                reason = HealthError.InvalidArgumentReason.IncorrectHealthValue
                            )
                        )
                    } catch (e: DeviceCommunicationException) {
                        e.toFailureResult()
                    }
                }
            }.awaitAll().toMap()
        }
    }

    override suspend fun getPhoneEarDevices(): List<DeviceInfo> =
        dataStorage.getPhoneEarDevices()

    override suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState> =
        dataStorage.getSyncEnabledStatesWithin(interval)

    override suspend fun isLegacyHealthRecordsCleared(): Boolean =
        dataStorage.isLegacyHealthRecordsCleared()

    override suspend fun isNotNullHealthProfileAvailable(): Boolean =
        dataStorage.isNotNullHealthProfileAvailable()
}
