/*
 * Adapts a health component's sync interface to the SDK's HealthSyncProvider, limited to a fixed
 * set of paired devices. During construction it registers observers on five component observables:
 * sync progress, enabled state, last sync dates, and two supported-metric maps. Each update is
 * converted to SDK types and written into Observables built with the service's handler and logger.
 * Enable, disable and sync requests are run through healthService.asyncCondCheckDisposed and then
 * passed to the component. Per-DeviceInfo results are matched to PairedDevice entries by serial
 * number. dispose() unregisters the five observers; until then the component keeps pushing updates
 * into this object.
 */
package com.galvemex.mobilesdk.services.health.internal

import android.os.Handler
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncProgressState
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.utils.observable.ObserverToken
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.health.HealthSyncEnabledState
import com.galvemex.mobilesdk.services.health.HealthSyncProvider
import com.galvemex.mobilesdk.services.health.HealthSyncState
import java.util.Date

/**
 * devicesToUse is the filter for every conversion below, so data the component reports for any
 * other serial number is dropped.
 */
internal class HealthSyncProviderImpl(
        private val healthService: HealthServiceImpl,
        private val healthCompSync: HealthCompSync,
        private val devicesToUse: Set<PairedDevice>
) : HealthSyncProvider {
    private val handler: Handler = healthService.handler
    private val logger: Logger = healthService.logger

    /**
     * These start as empty maps, DISABLED and IDLE, and change only when an observer registered in
     * init assigns a new value.
     */
    override val lastSyncDates: Observable<Map<PairedDevice, Date>> = Observable(mapOf(), handler, logger)
    override val devicesSupportedMetrics: Observable<Map<PairedDevice, Set<HealthRecordsMetric>>> = Observable(mapOf(), handler, logger)
    override val devicesSupportedMetricsInLatestVersion: Observable<Map<PairedDevice, Set<HealthRecordsMetric>>> = Observable(mapOf(), handler, logger)
    override var syncEnabledState: Observable<HealthSyncEnabledState> = Observable(HealthSyncEnabledState.DISABLED, handler, logger)
    override var syncState: Observable<HealthSyncState> = Observable(HealthSyncState.IDLE, handler, logger)


    /**
     * The tokens are kept only so dispose() can unregister each observer; a null token means it
     * was never set or was already released.
     */
    private var syncStateObserverToken: ObserverToken? = null
    private var syncEnabledStateObserverToken: ObserverToken? = null
    private var lastSyncDatesObserverToken: ObserverToken? = null
    private var devicesSupportedMetricsObserverToken: ObserverToken? = null
    private var devicesSupportedMetricsInLatestVersionObserverToken: ObserverToken? = null


    init {
        // Each callback runs the matching conversion on the component's value and replaces the
        // whole SDK value. Both supported-metric observables use the same converter.
        syncStateObserverToken = healthCompSync.syncState.register({ syncState.value = this.toSdkSyncState(it) })
        syncEnabledStateObserverToken = healthCompSync.syncEnabledState.register({ syncEnabledState.value = this.toSdkSyncEnabledState(it) })
        lastSyncDatesObserverToken = healthCompSync.lastSyncDates.register({ lastSyncDates.value = this.toSdkLastSyncedDates(it) })
        devicesSupportedMetricsObserverToken = healthCompSync.devicesSupportedSyncMetrics.register({ devicesSupportedMetrics.value = this.toSdkDeviceSupportedSyncMetrics(it) })
        devicesSupportedMetricsInLatestVersionObserverToken = healthCompSync.devicesSupportedSyncMetricsInLatestVersion.register({ devicesSupportedMetricsInLatestVersion.value = this.toSdkDeviceSupportedSyncMetrics(it) })
    }

    /**
     * Each field is null when its log group or sub-log is absent. For example, if intervalLogs is
     * null, then steps, distance, ambient, activity level, energy and streaming are all null,
     * while heartRate can still be filled.
     */
    private fun toSdkHealthSyncData(healthLogs: HealthLogs): HealthSyncData {
        val activeRecords = healthLogs.usagePeriodLogs?.usageTime?.let { toSdkHealthRecords(it) }
        val heartRate = healthLogs.heartRateLog?.let { toSdkHealthRecords(it) }
        val steps = healthLogs.intervalLogs?.stepCount?.let { toSdkHealthRecords(it) }
        val distance = healthLogs.intervalLogs?.distance?.let { toSdkHealthRecords(it) }
        val ambientTime = healthLogs.intervalLogs?.ambientTime?.let { toSdkHealthRecords(it) }
        val activityLevelTime = healthLogs.intervalLogs?.activityLevelTime?.let { toSdkHealthRecords(it) }
        val energy = healthLogs.intervalLogs?.energy?.let { toSdkHealthRecords(it) }
        val streamingTime = healthLogs.intervalLogs?.streamingTime?.let { toSdkHealthRecords(it) }

        return HealthSyncData(activeRecords = activeRecords,
                              heartRate = heartRate,
                              steps = steps,
                              distance = distance,
                              ambientRecords = ambientTime,
                              activityLevelTime = activityLevelTime,
                              energy = energy,
                              streamingRecords = streamingTime)

    }

    /**
     * For each device in devicesToUse, this takes the first fetched entry with the same serial
     * number and converts its Result through toAsyncResult. Devices with no match get null and are
     * removed by filterValues, which is what lets the cast assume non-null values. Example:
     * devicesToUse {A, B} with logs only for A gives a map containing A alone. If two DeviceInfo
     * keys share a serial, the first in iteration order is used.
     */
    private fun toSdkHealthSyncData(deviceLogs: Map<DeviceInfo, Result<HealthLogs>>): Map<PairedDevice, AsyncResult<HealthSyncData, SMError>> {
        return devicesToUse.associateWith { desiredDevice -> deviceLogs.filterKeys { fetchedDeviceInfo -> fetchedDeviceInfo.serialNumber == desiredDevice.serialNumber }
                .values.firstOrNull()?.toAsyncResult { toSdkHealthSyncData(it) } }
                .filterValues { it != null } as Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>
    }

    /**
     * This keeps only entries whose serial number belongs to devicesToUse, then re-keys them by
     * the first PairedDevice with that serial and maps each HealthFeatureLog to an SDK metric. If
     * two DeviceInfo entries share a serial, mapKeys keeps the value of the later one.
     */
    private fun toSdkDeviceSupportedSyncMetrics(metrics: Map<DeviceInfo, Set<HealthFeatureLog>>): Map<PairedDevice, Set<HealthRecordsMetric>> {
        return metrics.filter { (metricDeviceInfo, _) -> devicesToUse.map { it.serialNumber }.contains(metricDeviceInfo.serialNumber) }
                .mapKeys { (metricDeviceInfo, _) -> devicesToUse.first { it.serialNumber == metricDeviceInfo.serialNumber } }
                .mapValues { (_, metrics) -> metrics.map { toSdkHealthRecordsMetric(it) }.toSet() }
    }

    // Devices without a matching sync date are kept with a null value.
    private fun toSdkLastSyncedDates(metrics: Map<DeviceInfo, java.util.Date>): Map<PairedDevice, Date> {
        // Unlike the sync-data conversion, the result has one key for every device in
        // devicesToUse, even when the component reported no dates at all.
        return devicesToUse.associateWith { desiredDevice -> metrics.filterKeys { metricDeviceInfo -> metricDeviceInfo.serialNumber == desiredDevice.serialNumber }
                .values.firstOrNull() } as Map<PairedDevice, Date>
    }

    /**
     * Because when is used as an expression over the enum, adding a constant to SyncEnabledState
     * stops this from compiling until a mapping is added.
     */
    private fun toSdkSyncEnabledState(state: SyncEnabledState): HealthSyncEnabledState {
        return when (state) {
            SyncEnabledState.ENABLED -> HealthSyncEnabledState.ENABLED
            SyncEnabledState.DISABLED -> HealthSyncEnabledState.DISABLED
        }
    }

    /**
     * Like toSdkSyncEnabledState, this must list every SyncProgressState constant for the when
     * expression to compile.
     */
    private fun toSdkSyncState(state: SyncProgressState): HealthSyncState {
        return when (state) {
            SyncProgressState.IDLE -> HealthSyncState.IDLE
            SyncProgressState.IN_PROGRESS -> HealthSyncState.IN_PROGRESS
        }
    }

    /**
     * The "Disabled sync" log is written only after healthCompSync.disableSync() returns inside
     * the wrapper.
     */
    override fun disableSync() {
        logger.debug(TAG, "Received request to disableSync()")
        healthService.asyncCondCheckDisposed("Exception while disableSync(), reason: service is disposed") {
            healthCompSync.disableSync()
            logger.debug(TAG, "Disabled sync")
        }
    }

    /**
     * Unregistering and nulling each token makes a repeated call do nothing. The SDK Observables
     * keep their last values.
     */
    internal fun dispose() {
        lastSyncDatesObserverToken?.unregister()
        lastSyncDatesObserverToken = null
        syncStateObserverToken?.unregister()
        syncStateObserverToken = null
        syncEnabledStateObserverToken?.unregister()
        syncEnabledStateObserverToken = null
        devicesSupportedMetricsObserverToken?.unregister()
        devicesSupportedMetricsObserverToken = null
        devicesSupportedMetricsInLatestVersionObserverToken?.unregister()
        devicesSupportedMetricsInLatestVersionObserverToken = null
    }

    /**
     * This mirrors disableSync(): the component is called inside the same wrapper, and the log is
     * written after it returns.
     */
    override fun enableSync() {
        logger.debug(TAG, "Received request to enableSync())")
        healthService.asyncCondCheckDisposed("Exception while enableSync(), reason: service is disposed") {
            healthCompSync.enableSync()
            logger.debug(TAG, "Enabled sync")
        }
    }

    /**
     * Checks run in order: first the service must be RUNNING, then the page size must be within
     * 1..50. On the first failing check, every device in devicesToUse receives the same
     * InvalidRequest failure and the component is not called. For example, 0 or 51 is rejected and
     * 50 is accepted.
     */
    override fun syncHealthData(numberOfRecordsPerRequest: Int,
                                result: (Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>) -> Unit) {
        logger.debug(TAG, "Attempting syncHealthData()")

        healthService.asyncCondCheckDisposed {
            if (healthService.serviceState.value != ServiceState.RUNNING) {
                val errorMessage = "Failed to syncHealthData(), reason: service is not running."
                logger.warning(TAG, errorMessage)
                val error = SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))
                result(devicesToUse.associateWith { AsyncResult.Failure(error) })
                return@asyncCondCheckDisposed
            }

            if (numberOfRecordsPerRequest !in 1..50) {
                val errorMessage = "Failed to syncHealthData(), reason: numOfRecordsPerRequest out of range: 1..50."
                logger.warning(TAG, errorMessage)
                val error = SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))
                result(devicesToUse.associateWith { AsyncResult.Failure(error) })
                return@asyncCondCheckDisposed
            }

            // The map passed to result may leave out devices for which the component returned no
            // logs, because toSdkHealthSyncData drops unmatched devices.
            healthCompSync.syncHealthData(numberOfRecordsPerRequest) { compUsageTimeLogs -> result(toSdkHealthSyncData(compUsageTimeLogs)) }
        }
    }
}
