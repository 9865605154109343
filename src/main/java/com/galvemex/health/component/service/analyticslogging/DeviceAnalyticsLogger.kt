/*
 * Reads a device's unprocessed data for the LOGGING operation, turns each data set into analytics
 * payloads, and then marks that data as processed. executeDataLogging is the entry point. It
 * checks both size limits, skips cros tx devices, runs execute, and converts any thrown error into
 * a HealthError. execute fetches the data sets from DeviceDataManager and passes each one to
 * handleDataSet, which calls one handler per kind of data. Each handler splits its list into
 * chunks of at most maxPayloadSize items and sends one payload per chunk through the shared
 * SchemaMapper and HealthAnalyticsLogger. Data is marked as processed only if every set was
 * handled without throwing.
 */
package com.galvemex.health.component.service.analyticslogging

import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.cache.DeviceDataManager.OperationType
import com.galvemex.health.component.HealthDeviceRequestSize
import com.galvemex.health.component.exception.ConsentIsNotGrantedException
import com.galvemex.health.component.service.sync.FirstTimeSyncStrategy
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.datalogging.SchemaMapper
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.extensions.messageOrEmpty
import com.galvemex.health.extensions.toHealthError
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logI
import com.galvemex.health.logger.logW
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.describe
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.profile.HealthProfile
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Log tag used by every logD, logI and logW call in this class.
 */
private const val TAG = "DeviceAnalyticsLogger"

/**
 * Holds no mutable state. Each call reads from deviceDataManager and writes to
 * healthAnalyticsLogger, and all payloads are built by the single payloadMapper instance.
 */
internal class DeviceAnalyticsLogger(
    private val deviceDataManager: DeviceDataManager,
    private val healthAnalyticsLogger: HealthAnalyticsLogger
) {
    /** Payload mapper. */
    private val payloadMapper = SchemaMapper()

    /** Starts the logging process. */
    private suspend fun execute(
        hcDevice: HCHealthDevice,
        maxPayloadSize: Int,
        maxRequestSize: Int
    ) {
        // Request new data from the DeviceDataManager.
        val dataSets = deviceDataManager.readUnprocessedData(
            deviceSerialNumber = hcDevice.serialNumber,
            operationType = OperationType.LOGGING,
            firstTimeSyncStrategy = FirstTimeSyncStrategy.KEEP_ALL,
            dataRequestSize = maxRequestSize
        )

        // The data sets are described before the empty check, so the log also shows when the read
        // returned nothing.
        logD(TAG, "Start processing data for LOGGING operation:\n${dataSets.describe()}...")

        // With no data sets, nothing is logged and setDataAsProcessed is not called.
        if (dataSets.isEmpty()) {
            logD(TAG, "Terminating data processing for LOGGING operation is terminated. No data found")
        } else {
            // For each set, trigger logging, based on the provided data:
            dataSets.forEach { handleDataSet(it, hcDevice, maxPayloadSize) }

            // If all set items process successfully, set them as processed:
            deviceDataManager.setDataAsProcessed(
                deviceSerialNumber = hcDevice.serialNumber,
                operationType = OperationType.LOGGING,
                unprocessedData = dataSets,
                dropData = false
            )

            // This line is reached only after setDataAsProcessed returns. If handleDataSet or the
            // marking step throws, the exception goes up to executeDataLogging, and the data is
            // not marked as processed. Payloads already sent before the failure stay sent.
            logD(TAG, "Data processing for LOGGING operation is completed.")
        }
    }

    /** Logs payloads containing the provided charging periods. */
    private fun handleChargingPeriodsLogging(
        device: HCHealthDevice,
        deviceTime: OffsetDateTime,
        items: List<HCChargingPeriod>,
        partitionSize: Int
    ) {
        // chunked splits the list into consecutive groups of partitionSize items, with a smaller
        // last group. For example, 7 periods with partitionSize 3 give groups of 3, 3 and 1, so
        // logPayload is called three times. An empty list gives no groups and no payload. chunked
        // throws on a size below 1, which executeDataLogging rules out before this point.
        items.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapChargingPeriodsPayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }
    }

    /** Triggers payloads for a single device data set item. */
    private fun handleDataSet(
        dataSet: DeviceDataSet,
        device: HCHealthDevice,
        maxPayloadSize: Int
    ) {
        // readAt is converted to an OffsetDateTime using the offset of the JVM's default zone at
        // that instant. The same deviceTime is passed to every payload built from this data set.
        val deviceTime = OffsetDateTime.ofInstant(dataSet.readAt, ZoneId.systemDefault())
        // The profile payload is sent first. The order of the calls below fixes the order in which
        // payloads from one data set reach the logger.
        handleHealthProfileLogging(
            device = device,
            healthProfile = dataSet.healthProfile
        )
        // Charging periods are handled as one flat list, while the containers below hold several
        // separate lists.
        handleChargingPeriodsLogging(
            device = device,
            deviceTime = deviceTime,
            items = dataSet.chargingData,
            partitionSize = maxPayloadSize
        )
        // Usage periods contain four lists, each chunked and sent on its own.
        handleUsagePeriodsLogging(
            device = device,
            deviceTime = deviceTime,
            items = dataSet.usagePeriodsData,
            partitionSize = maxPayloadSize
        )
        // Interval logging contains eight lists, each mapped by its own SchemaMapper method.
        handleIntervalLogging(
            device = device,
            deviceTime = deviceTime,
            items = dataSet.intervalLoggingData,
            partitionSize = maxPayloadSize
        )
        // Heart-rate and temperature lists come from the same container but are sent as separate
        // payloads.
        handleHeartRateLogs(
            device = device,
            deviceTime = deviceTime,
            items = dataSet.heartRateLogsData,
            partitionSize = maxPayloadSize
        )
    }

    /** Logs the health profile payload, if one could be mapped. */
    private fun handleHealthProfileLogging(device: HCHealthDevice, healthProfile: HealthProfile?) {
        // The mapper may return null, for example when healthProfile is null or cannot be mapped.
        // In that case no payload is sent, and the other handlers still run.
        payloadMapper.mapHealthProfileAsString(
            device = device,
            healthProfile = healthProfile
        )?.let { payload ->
            healthAnalyticsLogger.logPayload(
                payload = payload
            )
        }
    }

    /** Logs payloads containing heart-rate and temperature logs. */
    private fun handleHeartRateLogs(
        device: HCHealthDevice,
        deviceTime: OffsetDateTime,
        items: DeviceDataSet.HeartRateLogsContainer,
        partitionSize: Int
    ) {
        // Heart-rate groups are sent before temperature groups. Each group holds at most
        // partitionSize entries.
        items.heartRate.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapHeartRatePayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Temperature is chunked separately, so a single payload never mixes the two kinds.
        items.temperature.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapTemperaturePayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }
    }

    /** Logs payloads containing interval logs. */
    private fun handleIntervalLogging(
        device: HCHealthDevice,
        deviceTime: OffsetDateTime,
        items: DeviceDataSet.IntervalLoggingContainer,
        partitionSize: Int
    ) {
        // Each interval list is chunked on its own, so one payload never holds two kinds of data.
        // With partitionSize 100 and 250 time entries, this loop sends three time payloads of 100,
        // 100 and 50 items.
        items.time.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapIntervalLoggingTimePayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Step counts follow the same chunking and go to their own mapper method.
        items.stepCount.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapIntervalLoggingStepCountPayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Walking distance uses the same chunking.
        items.walkingDistance.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapIntervalLoggingWalkingDistancePayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Running distance uses the same chunking.
        items.runningDistance.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapIntervalLoggingRunningDistancePayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Streaming time uses the same chunking.
        items.streamingTime.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapIntervalLoggingStreamingTimePayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Activity time uses the same chunking.
        items.activityTime.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapIntervalLoggingActivityTimePayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Ambient time uses the same chunking.
        items.ambientTime.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapIntervalLoggingAmbientTimePayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Energy is the last interval list to be sent.
        items.energy.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapIntervalLoggingEnergyPayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }
    }

    /** Logs payloads containing usage periods logs. */
    private fun handleUsagePeriodsLogging(
        device: HCHealthDevice,
        deviceTime: OffsetDateTime,
        items: DeviceDataSet.UsagePeriodsContainer,
        partitionSize: Int
    ) {
        // Usage time entries are chunked by partitionSize, with one payload per group.
        items.usagePeriodsTime.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapUsagePeriodsTimePayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Time-of-boot entries use the same chunking.
        items.usagePeriodsTimeOfBoot.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapUsagePeriodsTimeOfBootPayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Double-tap statistics use the same chunking.
        items.usagePeriodsDoubleTapStats.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapUsagePeriodsDoubleTapStatsPayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }

        // Exercise minutes are the last usage list to be sent.
        items.usagePeriodsExerciseMinutes.chunked(partitionSize).forEach { logs ->
            healthAnalyticsLogger.logPayload(
                payload = payloadMapper.mapUsagePeriodsExerciseMinutesPayloadAsString(
                    device,
                    deviceTime,
                    logs
                )
            )
        }
    }

    /** Triggers logging process for the provided data. */
    suspend fun executeDataLogging(
        device: HCHealthDevice,
        maxPayloadSize: Int,
        maxRequestSize: Int
    ): HealthError? {
        // The checks run in order and the first failing one decides the result. This check also
        // protects the chunked calls, which reject a size below 1. For example, maxPayloadSize 0
        // returns this error before any data is read.
        return if (maxPayloadSize < 1) {
            // Argument errors are returned as values, not thrown, so the caller always receives
            // either null or a HealthError.
            HealthError.InvalidArgument(
                reason = HealthError.InvalidArgumentReason.OutOfRange(
                    description = "Max count of logged items should be equal or greater then 1"
                )
            )
        } else if (!HealthDeviceRequestSize.allowedRange.contains(maxRequestSize)) {
            // maxRequestSize must lie within HealthDeviceRequestSize.allowedRange because it is
            // passed as dataRequestSize to readUnprocessedData.
            HealthError.InvalidArgument(
                reason = HealthError.InvalidArgumentReason.OutOfRange(
                    description = "Max count of requested items should be in ${HealthDeviceRequestSize.allowedRange} range"
                )
            )
        } else if (device.isCrosTx) {
            // Cros tx devices are skipped without reading or marking any data.
            logI(TAG, "Data logging for device ${device.serialNumber} is skipped, because current device is a cros tx")
            // A skip returns null, just like a successful run, so the caller cannot tell the two
            // apart from the return value.
            null
        } else {
            // Everything thrown inside execute is caught here, including errors from the data
            // read, from payload mapping and logging, and from marking the data as processed.
            try {
                // Execution is finished before null is returned, because execute suspends until
                // all payloads are sent and the data is marked.
                execute(device, maxPayloadSize, maxRequestSize)
                null
            } catch (e: Throwable) {
                // The warning is logged for every failure before it is mapped, so each mapped
                // error also appears in the log.
                logW(TAG, "[LOGGING] Data logging failed! Reason: ${e.messageOrEmpty()}")

                // Errors are matched by type in this order. Device communication errors keep their
                // own reason, a missing consent becomes LoggingDisabled, and an unsupported
                // operation becomes Unsupported. Any other throwable becomes InternalFailure with
                // its message, or an empty description when the message is null.
                when (e) {
                    is DeviceCommunicationException -> e.reason.toHealthError()
                    is ConsentIsNotGrantedException -> HealthError.AnalyticsLoggingFailure(
                        reason = HealthError.AnalyticsLoggingFailureReason.LoggingDisabled
                    )
                    is UnsupportedOperationException -> HealthError.InvalidRequest(
                        reason = HealthError.InvalidRequestReason.Unsupported
                    )
                    else -> HealthError.InternalFailure(description = e.message ?: "")
                }
            }
        }
    }
}
