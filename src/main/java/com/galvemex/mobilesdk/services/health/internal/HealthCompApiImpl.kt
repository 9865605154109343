package com.galvemex.mobilesdk.services.health.internal

import android.content.Context
import android.os.Handler
import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.component.HealthComponent
import com.galvemex.health.component.service.HealthService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.DataSyncService
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncProgressState
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.log.AverageStatisticsTimeUnit
import com.galvemex.health.log.DeleteHealthLogOptions
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.observable.Observable
import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.PairedDevice
import java.util.Date
import java.util.UUID

/**
 * Exposes the services of a [HealthComponent] through [HealthCompApi].
 *
 * @param devices Paired devices handed to the health component.
 * @param infoRepository Reference to the info repository.
 */
internal class HealthCompApiImpl(
    context: Context,
    handler: Handler,
    infoRepository: InfoRepositoryForwardCompatibilityDecorator,
    devices: Set<PairedDevice>,
    analyticsLogger: HealthAnalyticsLogger,
    healthAnalyticsConsentProvider: HealthAnalyticsConsentProvider,
    deviceConnectionManager: HealthDeviceConnectionManager,
) : HealthCompApi {

    /**
     * Equality covers both contextId and mcDevice, so the set built below drops only entries where
     * both match.
     */
    data class HealthDevice(
        override val contextId: UUID,
        override val mcDevice: Device
    ) : com.galvemex.health.device.HealthDevice

    /**
     * Built once at construction. The component never sees devices paired later. Two paired
     * devices that give the same contextId and mcDevice collapse into one entry.
     */
    private val healthDevices = devices.map {
        // The !! makes construction throw NullPointerException if any paired device has no
        // mcDevice. No partial set is built.
        HealthDevice(
            contextId = it.contextId.value,
            mcDevice = it.mcDevice!!,
        )
    }.toSet()

    private val infoDb: InfoDbGlueHealth = InfoDbGlueHealth(infoRepository)
    /**
     * Property initializers run in declaration order, so healthDevices and infoDb must stay above
     * this line or they would be passed uninitialized.
     */
    private val component: HealthComponent = HealthComponent(
        context,
        handler,
        healthDevices,
        infoDb,
        null,
        analyticsLogger,
        healthAnalyticsConsentProvider,
        deviceConnectionManager
    )

    /**
     * These must follow component's initializer. Everything below that reads syncService or
     * healthService depends on this order.
     */
    private val syncService: DataSyncService = component.dataSyncService
    private val healthService: HealthService = component.healthService

    /**
     * The getter always asks the service, so the value reflects changes made through healthService
     * directly. The backing field is never what callers read.
     */
    override var profile: HealthProfile? = null
        get() = healthService.userProfile
        set(value) {
            // The service is updated before the field, so a throwing setter leaves the field
            // unchanged.
            healthService.userProfile = value
            field = value
        }

    /**
     * Each observable is read once at construction, and every later access returns that same
     * instance.
     */
    override val lastSyncDates: Observable<Map<DeviceInfo, Date>> = syncService.lastSyncDates
    override val syncState: Observable<SyncProgressState> = syncService.syncProgressState
    override val syncEnabledState: Observable<SyncEnabledState> = syncService.syncEnabledState

    /**
     * "Supported" is what the devices offer now. "InLatestVersion" is what they would offer when
     * up to date.
     */
    override val devicesSupportedLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>> = healthService.devicesSupportedLiveMetrics
    override val devicesSupportedLiveMetricsInLatestVersion: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>> = healthService.devicesLatestAvailableLiveMetrics
    override val devicesSupportedSyncMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>> = syncService.devicesSupportedMetrics
    override val devicesSupportedSyncMetricsInLatestVersion: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>> = syncService.devicesLatestAvailableMetrics

    override fun <T : HealthValue<T>> getLiveValue(
        from: Date,
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError? {
        return healthService.getLiveValue(from, isCombined, type, subscription)
    }

    override fun <T : HealthValue<T>> getLiveValue(
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError? {
        // Leaves the start date to the service's default.
        return healthService.getLiveValue(isCombined = isCombined, type = type, subscription = subscription)
    }

    override fun <T : HealthValue<T>> average(
        type: MetricType,
        interval: DateInterval,
        timeUnit: AverageStatisticsTimeUnit,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T>> {
        return healthService.average(type, interval, timeUnit, isCombined)
    }

    override fun <T : HealthValue<T>> breakdown(
        type: MetricType,
        timeUnit: TimeUnit,
        interval: DateInterval,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, HealthValueBreakdown<T>>> {
        return healthService.breakdown(type, timeUnit, interval, isCombined = isCombined)
    }

    /**
     * Delete all health data.
     *
     * @param result callback receiving the error, if any
     */
    override fun deleteAllData(result: (HealthError?) -> Unit) {
        healthService.deleteAllData(result)
    }

    /**
     * Delete health logs using indicated mode.
     *
     * @param mode chosen mode
     * @param result callback receiving the error, if any
     */
    override fun deleteHealthLogs(
        mode: DeleteHealthLogOptions,
        result: (HealthError?) -> Unit
    ) {
        healthService.deleteHealthLog(mode, result)
    }

    /**
     * Delete health profile history.
     *
     * @param deleteAll whether all history should be deleted
     * @param result callback receiving the error, if any
     */
    override fun deleteHealthProfileHistory(
        deleteAll: Boolean,
        result: (HealthError?) -> Unit
    ) {
        // The wrapper only forwards the error, so result is called exactly as often as the service
        // calls back.
        healthService.deleteHealthProfileHistory(deleteAll) {
            result.invoke(it)
        }
    }

    /**
     * Turns automatic sync off.
     */
    override fun disableSync() {
        // Only the enabled state changes here. A sync already running is left to the service.
        syncService.setSyncEnabledState(SyncEnabledState.DISABLED)
    }

    /**
     * Turns automatic sync on.
     */
    override fun enableSync() {
        syncService.setSyncEnabledState(SyncEnabledState.ENABLED)
    }

    override fun getHealthLogMetadata(
        metricType: MetricType,
        interval: DateInterval,
        result: (HealthLogMetadata) -> Unit
    ) {
        healthService.getHealthLogMetadata(metricType, interval, result)
    }

    override fun getHealthProfile(date: Date): HealthProfile? {
        return healthService.getHealthProfile(date)
    }

    /**
     * Log available Health data to the analytics logger.
     *
     * @param error callback receiving the error, if any
     */
    override fun logDataToAnalyticsLogger(
        interval: Int,
        limit: Int,
        error: (HealthError?) -> Unit
    ) {
        // interval and limit go through unchecked. Range checks, if any, are up to the service.
        syncService.logDataToAnalyticsLogger(interval, limit, error)
    }

    /**
     * Reads requested type of health log.
     *
     * @param request Request to read with.
     *
     * @return HealthLog per device.
     */
    override fun <T : HealthValue<T>> readLogs(request: HealthDataRequest): Result<Map<DeviceInfo, HealthLog<T>>> {
        return healthService.getHealthLog(request)
    }

    /**
     * Register for the live sensor values.
     * The method must be called separately for each desired metric.
     *
     * @param request HealthLiveDataRequest that specifies the metric and device.
     * @param subscription Subscription to the concrete metric's sensor data.
     *
     * @return UUID is the request unique identifier, it can be used to cancel the request.
     */
    override fun <T : HealthValue<T>> startLiveValueObserving(
        request: HealthLiveDataRequest,
        subscription: Subscription<T>
    ): Result<UUID> {
        return healthService.startLiveValueObserving(request, subscription)
    }

    /**
     * Stop previously registered 'live' value observing.
     */
    override fun stopLiveValueObserving(id: UUID) {
        healthService.stopLiveValueObserving(id)
    }

    /**
     * Syncs data from connected devices to the Health Component.
     *
     * @param timeoutSeconds Timeout of the sync.
     * @param result HealthLogs result per device.
     */
    override fun syncHealthData(
        timeoutSeconds: Int,
        result: (Map<DeviceInfo, Result<HealthLogs>>) -> Unit
    ) {
        // Each device gets its own Result, so one device failing does not hide data synced from
        // the others.
        syncService.sync(timeoutSeconds, result)
    }

    /**
     * Get total value for given health logs over the given time interval.
     *
     * @param interval time interval to calculate the statistics
     *
     * @return statistical value
     */
    override fun <T : HealthValue<T>> total(
        type: MetricType,
        interval: DateInterval,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T>> {
        return healthService.total(type, interval, isCombined)
    }

    /**
     * Store health profile history.
     *
     * @param history map of health profile start dates to health profiles
     * @param result callback indicating the result
     */
    override fun writeHealthProfileHistory(
        history: Map<Date, HealthProfile>,
        result: (HealthError?) -> Unit
    ) {
        healthService.writeHealthProfileHistory(history) { error ->
            result(error)
        }
    }

    /**
     * Writes provided health logs of requested type.
     *
     * @param log HealthLog.
     * @param interval Time interval, within which the logs are applied.
     * @param metricType Metric of the provided logs.
     * @param result Callback with the generic success/error.
     */
    override fun <T : HealthValue<T>> writeLogs(
        log: HealthLog<T>,
        interval: DateInterval,
        metricType: MetricType,
        result: (Result<Unit>) -> Unit
    ) {
        healthService.writeHealthLog(log, interval, metricType, result)
    }

    companion object {
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000, which fits in Int. Multiplying it by 25 or more would
         * overflow before any widening to Long.
         */
        private const val ONE_DAY_IN_MS = 24 * 60 * 60 * 1000

        /**
         * Weight bounds in kilograms, exposed for callers checking profile input.
         */
        const val MIN_WEIGHT_KG = 1.0
        const val MAX_WEIGHT_KG = 1000.0

        /**
         * Height bounds in centimetres, exposed for callers checking profile input.
         */
        const val MIN_HEIGHT_CM = 1.0
        const val MAX_HEIGHT_CM = 1000.0

        /**
         * Youngest date of birth: one day before the profile's maximum birth date.
         */
        val youngestDob: Date
            get() = Date(HealthProfile.maxBirthDate().time - ONE_DAY_IN_MS)
    }
}
