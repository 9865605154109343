/*
 * Writes health data and device settings, sending each call either to local storage or to
 * per-device services. Storage calls (profiles, logs, legacy records, live heart rate) pass
 * straight through to DataStorage. Device calls look up a DeviceDataService by serial number
 * through DeviceManager. Saving a health log also records cache-state entries in
 * HealthLogCacheStateManager once every device and its log are stored. Reboots and BMR writes run
 * on all devices at once with async, and the two differ in how one device's failure affects the
 * others.
 */
package com.galvemex.health.data.writer

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.extensions.toHealthError
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logW
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.profile.bmr
import com.galvemex.health.storage.ClearLegacyHealthRecordsResult
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.orZero
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope

@PublishedApi
internal class DataWriterImpl(
    private val dataStorage: DataStorage,
    private val deviceManager: DeviceManager,
    private val healthLogCacheStateManager: HealthLogCacheStateManager,
    private val featuresHandler: SupportedFeaturesHandler,
) : DataWriter {
    /**
     * Builds one Result per DeviceInfo in the list; a device listed twice is called twice, but
     * associateWith keeps only the later result under that key.
     */
    override fun enableLiveHeartRateMeasurements(timeout: Int, devices: List<DeviceInfo>): Map<DeviceInfo, Result<Unit>> {
        return devices.associateWith {
            deviceManager.getDeviceService(it.serialNumber)
                .heartRateLoggingService
                .startHeartRateLiveValueProducing(timeout)
        }
    }

    /**
     * Mirrors enableLiveHeartRateMeasurements, with the same per-device Result map and the same
     * handling of duplicate entries.
     */
    override fun disableLiveHeartRateMeasurements(devices: List<DeviceInfo>): Map<DeviceInfo, Result<Unit>> {
        return devices.associateWith {
            deviceManager.getDeviceService(it.serialNumber)
                .heartRateLoggingService
                .stopHeartRateLiveValueProducing()
        }
    }

    override suspend fun saveLiveHeartRate(deviceHeartRateMap: Map<DeviceInfo, HeartRate>) {
        dataStorage.saveLiveHeartRate(deviceHeartRateMap)
    }

    override suspend fun clearAllData() {
        dataStorage.clearAllData()
    }

    override suspend fun clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult {
        return dataStorage.clearLegacyHealthRecords()
    }

    override suspend fun deleteHealthLogs() {
        dataStorage.clearHealthLogs()
    }

    override suspend fun deleteProfileHistory(preserveCurrentProfile: Boolean) {
        dataStorage.deleteProfileHistory(preserveCurrentProfile)
    }

    override suspend fun overwriteHealthProfileHistory(history: Map<Instant, HealthProfile>) {
        dataStorage.overwriteHealthProfileHistory(history)
    }

    override suspend fun setLegacyHealthRecordsCleared() {
        dataStorage.setLegacyHealthRecordsCleared()
    }

    override suspend fun saveHealthProfile(profile: HealthProfile?) {
        return dataStorage.saveHealthProfile(profile)
    }

    override suspend fun rebootDevices(): HealthError? {
        // If even one device is disconnected, no reboot is attempted on any device and
        // NotConnected is returned.
        if (deviceManager.disconnectedDevices.isNotEmpty()) {
            return HealthError.CommunicationFailure(HealthError.CommunicationFailureReason.NotConnected)
        }

        // supervisorScope keeps one failing reboot from cancelling its siblings; awaitAll rethrows
        // the first failure, and only DeviceCommunicationException is turned into a HealthError,
        // while other exceptions propagate to the caller.
        return supervisorScope {
            try {
                getDeviceServices()
                    .values
                    .map { deviceService ->
                        async {
                            deviceService.reboot()
                        }
                    }.awaitAll()

                // A null result means every reboot returned without throwing.
                null
            } catch (deviceCommunicationException: DeviceCommunicationException) {
                deviceCommunicationException.reason.toHealthError()
            }
        }
    }

    override suspend fun <T : HealthValue<T>> saveHealthLog(
        source: Source,
        interval: Interval,
        metricType: MetricType,
        deviceLogs: Map<DeviceInfo, HealthLog<T>>,
    ) {
        // Each device record is saved before its log, so storage already knows the device when the
        // log arrives.
        deviceLogs.forEach { (deviceInfo, healthLog) ->
            dataStorage.saveDevice(deviceInfo)

            dataStorage.saveHealthLog(healthLog)
        }

        // The current implementation sets a cache state for a device, even if it has no log entry for the reported metricType
        if (deviceLogs.isEmpty()) {
            // With no device logs, a single cache state is still recorded under the placeholder
            // serial "UNKNOWN", so the interval is still marked for this source and metric.
            val healthLogCacheState = HealthLogCacheState.create(
                deviceSerial = "UNKNOWN",
                source = source,
                metricType = metricType,
                interval = interval,
            )
            healthLogCacheStateManager.addHealthLogCacheState(healthLogCacheState)
        } else {
            // Cache states are added only after all logs are saved, one per device key; the key's
            // serialNumber is the cache entry's deviceSerial.
            deviceLogs.entries.forEach {
                val healthLogCacheState = HealthLogCacheState.create(
                    deviceSerial = it.key.serialNumber,
                    source = source,
                    metricType = metricType,
                    interval = interval,
                )
                healthLogCacheStateManager.addHealthLogCacheState(healthLogCacheState)
            }
        }
    }

    /**
     * Reads deviceManager.deviceServices on each call, so a reboot targets whatever services exist
     * at that moment.
     */
    private fun getDeviceServices(): Map<DeviceInfo, DeviceDataService> =
        deviceManager.deviceServices

    override suspend fun writeHealthPropertiesToDevices(
        healthProfile: HealthProfile?,
        devices: List<String>,
        forceUpdate: Boolean,
    ) {
        // coroutineScope returns only after every device write finishes. writeHealthProperties
        // catches DeviceCommunicationException itself, so that failure on one device does not
        // cancel the others; any other exception cancels the remaining writes and propagates.
        coroutineScope {
            devices.map { serialNumber ->
                async {
                    writeHealthProperties(serialNumber, healthProfile, forceUpdate)
                }
            }.awaitAll()
        }
    }

    private suspend fun writeHealthProperties(
        serialNumber: String,
        healthProfile: HealthProfile?,
        forceUpdate: Boolean,
    ) {
        // When healthProfile is null, bmr() is skipped and orZero supplies the value that is
        // compared and written.
        val bmrValue = healthProfile?.bmr().orZero()
        // Checks feature support before contacting the device; an unsupported device is only
        // logged, and writeHealthPropertiesToDevices still completes normally.
        if (!featuresHandler.isLogMetricSupportedByDevice(MetricType.ENERGY, serialNumber)) {
            logW("DataWriterImpl", "BMR = $bmrValue update failure. Device: $serialNumber doesn't support Energy health feature")
            return
        }

        val deviceService = deviceManager.getDeviceService(serialNumber)
        try {
            // forceUpdate skips the read and always writes, which costs one device round trip
            // instead of two.
            if (forceUpdate) {
                deviceService.writeBMR(bmrValue)
                logD("DataWriterImpl", "BMR = $bmrValue force update success. Device: $serialNumber")
            } else {
                // Reads first to avoid a needless write. For example, if the device reports 1500
                // and the profile gives 1500, nothing is written; if the profile gives 1600, it is
                // written.
                val bmrResult = deviceService.readBMR()
                val actualBmrValue = bmrResult.basalMetabolicRate
                if (actualBmrValue == bmrValue) {
                    logD("DataWriterImpl", "BMR = $bmrValue no need to update, device BMR = $actualBmrValue. Device: $serialNumber")
                } else {
                    deviceService.writeBMR(bmrValue)
                    logD("DataWriterImpl", "BMR = $bmrValue update success, device BMR = $actualBmrValue. Device: $serialNumber")
                }
            }
        } catch (deviceCommunicationException: DeviceCommunicationException) {
            // The failure is logged at debug level and not rethrown, so the caller cannot tell
            // this device's write failed.
            logD("DataWriterImpl", "BMR = $bmrValue update failure. Device: $serialNumber. Reason: ${deviceCommunicationException.reason.name}")
        }
    }
}
