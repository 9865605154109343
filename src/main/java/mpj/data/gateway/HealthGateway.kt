/*
 * Adapts the SDK's HealthService to the domain HealthDataGateway by forwarding calls to the
 * service's sync, liveValues and statistics parts and converting the results. SDK results come
 * keyed by DeviceInfo; they are re-keyed by DeviceKey and their values are turned into domain
 * types. One-shot queries report through an action callback as an SdkEvent: SuccessEvent on
 * success, DeviceEvent.Failure for an SDK error covering the whole batch, and ExceptionEvent when
 * the call throws before returning. Observed properties are logged through withLogValueOf and
 * re-exposed as ObservableValue wrappers that map each payload for each subscriber. Starting and
 * stopping live-value observation both hold the same lock, and the string handle from the start
 * call is what the stop call parses back.
 */
package mpj.data.gateway

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.health.AverageStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthService
import com.galvemex.mobilesdk.services.health.HealthStatisticsBreakdown
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.HealthSyncEnabledState
import com.galvemex.mobilesdk.services.health.HealthSyncState
import com.galvemex.mobilesdk.services.health.UsageTime
import com.galvemex.mobilesdk.services.health.HealthLiveValuesMetric as SdkHealthLiveValuesMetric

import java.util.Date
import java.util.UUID

import km.AverageBreakdownUnit
import km.LiveValueResult
import km.SyncDataResult
import km.TotalBreakdownUnit
import km.UsageTimeLiveValues

import cm.DeviceEvent
import cm.ExceptionEvent
import cm.SdkEvent
import cm.SuccessEvent
import cm.ThrowableMapper

import jl.SdkErrorMapper
import mpj.data.gateway.internal.ServiceGateway
import app.logging2.Logger2
import app.domain.gateway.HealthDataGateway
import app.domain.gateway.ObservableValue
import app.domain.gateway.ObservationResult
import app.domain.gateway.Subscription
import mpj.domain.msdk.services.health.HealthLiveValuesMetric
import mpj.domain.msdk.services.health.HealthRecordsMetric
import ol.toAverageTimeUnit
import ol.toDeviceKey
import ol.toDomain
import ol.toLiveMetricsSet
import ol.toLiveValuesMetric
import ol.toRecordsMetricsSet
import ol.toSyncDataValue
import ol.toTotalBreakdownUnit
import ql.DeviceMapper
import fm.DeviceKey
import mpj.data.gateway.internal.toValueEvents

/**
 * The logger and service factory are passed to ServiceGateway, which supplies the service,
 * withLogValueOf and logHint used throughout this class.
 */
internal class HealthGateway(
    logger: Logger2,
    createService: () -> HealthService
) : ServiceGateway<HealthService>(logger, createService), HealthDataGateway {
    /**
     * Held only while starting or stopping live-value observation, so those two calls never
     * interleave; no other method takes it.
     */
    private val lock = Any()

    /**
     * Reads the current value once; any state other than ENABLED counts as disabled.
     */
    override fun isSyncEnabled(): Boolean {
        return service.sync.syncEnabledState.value == HealthSyncEnabledState.ENABLED
    }

    /**
     * The whole batch succeeds or fails together: a Failure yields one DeviceEvent.Failure for all
     * devices, a Success re-keys every entry with toDeviceKey and passes each value through
     * transform. If two DeviceInfo keys map to the same DeviceKey, mapKeys keeps the later entry.
     * Example: {devA: x, devB: y} becomes SuccessEvent({keyA: transform(x), keyB: transform(y)}).
     */
    private fun <A, B> mapAsyncResult(
        result: AsyncResult<Map<DeviceInfo, A>, SMError>,
        transform: (A) -> B
    ): SdkEvent = when (result) {
        is AsyncResult.Failure -> DeviceEvent.Failure(
            SdkErrorMapper.map(
                result.error
            )
        )

        is AsyncResult.Success -> SuccessEvent(
            result.result.mapKeys { it.key.toDeviceKey() }.mapValues {
                transform(it.value)
            }
        )
    }

    /**
     * Shared by the breakdown-average and breakdown-total queries, which both return one breakdown
     * per device.
     */
    private fun mapAsyncUsageTimeBreakdown(
        result: AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<UsageTime>>, SMError>
    ): SdkEvent = mapAsyncResult(
        result = result,
        transform = HealthStatisticsBreakdown<UsageTime>::toDomain
    )

    /**
     * Shared by the total and average queries, which both return a single UsageTime per device.
     */
    private fun mapAsyncUsageTime(
        result: AsyncResult<Map<DeviceInfo, UsageTime>, SMError>
    ): SdkEvent = mapAsyncResult(
        result = result,
        transform = UsageTime::toDomain
    )

    /**
     * Each device carries its own result, so a failure on one device does not hide the values of
     * the others, and the outcome is always a SuccessEvent. Example: {devA: Success(t), devB:
     * Failure(e)} becomes {keyA: LiveValueResult.Success(t mapped), keyB:
     * LiveValueResult.Failure(e mapped)}.
     */
    private fun mapUsageTimeLiveValues(
        map: Map<DeviceInfo, AsyncResult<UsageTime, SMError>>
    ): SdkEvent =
        UsageTimeLiveValues(
            map.mapKeys { it.key.toDeviceKey() }.mapValues {
                when (val value = it.value) {
                    is AsyncResult.Failure -> LiveValueResult.Failure(
                        SdkErrorMapper.map(value.error)
                    )

                    is AsyncResult.Success -> LiveValueResult.Success(
                        value.result.toDomain()
                    )
                }
            }

        ).let { SuccessEvent(it) }

    /**
     * The logged observable is built once per call, and each subscribe call subscribes to it and
     * maps every emission separately for that subscriber, turning each device's SDK metric set
     * into a HealthRecordsMetric set.
     */
    override fun observeDevicesSupportedMetrics(): ObservableValue<Map<DeviceKey, Set<HealthRecordsMetric>>> {
        val observable = withLogValueOf(
            service.sync.devicesSupportedMetrics.toValueEvents(),
            "sync_devices_supported_metrics"
        )

        return object : ObservableValue<Map<DeviceKey, Set<HealthRecordsMetric>>>() {
            override fun subscribe(subscriber: (Map<DeviceKey, Set<HealthRecordsMetric>>) -> Unit): Subscription =
                observable.subscribe { payload ->
                    subscriber(
                        payload.mapKeys { DeviceMapper.toDeviceKey(it.key) }.mapValues {
                            it.value.toRecordsMetricsSet()
                        }
                    )
                }
        }
    }

    /**
     * The timestamp is taken as epoch milliseconds and wrapped in a Date, and interval is passed
     * on unchanged. Every update the SDK delivers goes through mapUsageTimeLiveValues before it
     * reaches action.
     */
    override fun startObservingUsageTimeLiveValue(
        timestamp: Long,
        interval: Int,
        action: (SdkEvent) -> Unit
    ): ObservationResult = synchronized(lock) {
        service.liveValues.startObservingLiveValue(
            HealthLiveValuesMetric.USAGE_TIME.toLiveValuesMetric(),
            Date(timestamp),
            interval,
            HealthDataGroupingMode.INDIVIDUAL,
            {
                action(mapUsageTimeLiveValues(it.payload))
            }
        ).let {
            // On success the handle's string form is returned; stopObservingLiveValue later parses
            // it with UUID.fromString, so callers must pass this string back unchanged.
            when (it) {
                is Result.Failure -> ObservationResult.Failure(
                    SdkErrorMapper.map(it.error)
                )

                is Result.Success -> ObservationResult.Success(
                    it.result.toString()
                )
            }
        }
    }

    /**
     * UUID.fromString throws IllegalArgumentException for a string that is not in UUID form.
     * Holding the lock keeps a stop from running while a start is in progress.
     */
    override fun stopObservingLiveValue(uuid: String) {
        synchronized(lock) {
            service.liveValues.stopObservingLiveValue(
                UUID.fromString(uuid)
            )
        }
    }

    /**
     * Each device's sync outcome is mapped separately, so a single SuccessEvent can hold both
     * SyncDataResult.Success and SyncDataResult.Failure entries.
     */
    override fun syncHealthData(action: (SdkEvent) -> Unit) {
        try {
            service.sync.syncHealthData(
                20,
                {
                    action(
                        SuccessEvent(
                            it
                                .mapKeys { dev -> DeviceMapper.toDeviceKey(dev.key) }
                                .mapValues { d ->
                                    when (val value = d.value) {
                                        is AsyncResult.Failure -> SyncDataResult.Failure(
                                            SdkErrorMapper.map(value.error)
                                        )

                                        is AsyncResult.Success -> SyncDataResult.Success(
                                            value.result.toSyncDataValue()
                                        )
                                    }
                                }
                        )
                    )
                }
            )
        } catch (t: Throwable) {
            // Catching Throwable turns any exception thrown while starting the call into an
            // ExceptionEvent, not an exception thrown to the caller.
            action(
                ExceptionEvent(
                    ThrowableMapper.map(t)
                )
            )
        }
    }


    /**
     * Uses the same per-subscriber mapping as observeDevicesSupportedLiveMetrics, but reads the
     * SDK's devicesSupportedMetricsInLatestVersion source.
     */
    override fun observeDevicesSupportedLiveMetricsInLatestVersion(): ObservableValue<Map<DeviceKey, Set<HealthLiveValuesMetric>>> {
        val observable = withLogValueOf(
            service.liveValues.devicesSupportedMetricsInLatestVersion.toValueEvents(),
            "live_values_devices_supported_metrics"
        )
        return object : ObservableValue<Map<DeviceKey, Set<HealthLiveValuesMetric>>>() {
            override fun subscribe(subscriber: (Map<DeviceKey, Set<HealthLiveValuesMetric>>) -> Unit): Subscription =
                observable.subscribe { payload ->
                    subscriber(payload.mapKeys { DeviceMapper.toDeviceKey(it.key) }.mapValues {
                        it.value.toLiveMetricsSet()
                    })
                }
        }
    }

    /**
     * Each Date becomes epoch milliseconds through its time property, and a null date stays null
     * for that device.
     */
    override fun observeLastSyncDates(): ObservableValue<Map<DeviceKey, Long?>> {
        val observable =
            withLogValueOf(service.sync.lastSyncDates.toValueEvents(), "last_sync_dates")
        return object : ObservableValue<Map<DeviceKey, Long?>>() {
            override fun subscribe(subscriber: (Map<DeviceKey, Long?>) -> Unit): Subscription =
                observable.subscribe { payload ->
                    subscriber(
                        payload.mapKeys { DeviceMapper.toDeviceKey(it.key) }
                            .mapValues { it.value?.time }
                    )
                }
        }
    }

    /**
     * The hint is logged only after disableSync returns; if that call throws, nothing is logged.
     */
    override fun disableSync() {
        service.sync.disableSync()
        logHint(Unit, "disable_sync")
    }

    /**
     * As with disableSync, the hint is logged only once enableSync has returned.
     */
    override fun enableSync() {
        service.sync.enableSync()
        logHint(Unit, "enable_sync")
    }

    override fun observeDevicesSupportedLiveMetrics(): ObservableValue<Map<DeviceKey, Set<HealthLiveValuesMetric>>> {
        val observable = withLogValueOf(
            service.liveValues.devicesSupportedMetrics.toValueEvents(),
            "live_values_devices_supported_metrics"
        )
        return object : ObservableValue<Map<DeviceKey, Set<HealthLiveValuesMetric>>>() {
            override fun subscribe(subscriber: (Map<DeviceKey, Set<HealthLiveValuesMetric>>) -> Unit): Subscription =
                observable.subscribe { payload ->
                    subscriber(payload.mapKeys { DeviceMapper.toDeviceKey(it.key) }.mapValues {
                        it.value.toLiveMetricsSet()
                    })
                }
        }
    }

    /**
     * start and end are epoch milliseconds that form the DateInterval; the SDK result is
     * all-or-nothing and is mapped by mapAsyncUsageTime.
     */
    override fun getTotalUsageTimeStatistics(
        start: Long,
        end: Long,
        action: (SdkEvent) -> Unit
    ) {
        try {
            service.statistics.getTotal(
                HealthStatisticsMetric.USAGE_TIME,
                DateInterval(
                    Date(start),
                    Date(end)
                ),
                HealthDataGroupingMode.INDIVIDUAL,
                {
                    action(mapAsyncUsageTime(it))
                }
            )
        } catch (t: Throwable) {
            action(
                ExceptionEvent(
                    ThrowableMapper.map(t)
                )
            )
        }
    }

    /**
     * A one-time read that passes the SDK's USAGE_TIME metric directly instead of converting a
     * domain metric, and reports per-device results through mapUsageTimeLiveValues.
     */
    override fun getLiveValue(timestamp: Long, action: (SdkEvent) -> Unit) {
        try {
            service.liveValues.getLiveValue(
                SdkHealthLiveValuesMetric.USAGE_TIME,
                Date(timestamp),
                HealthDataGroupingMode.INDIVIDUAL,
                { action(mapUsageTimeLiveValues(it)) }
            )
        } catch (t: Throwable) {
            action(
                ExceptionEvent(
                    ThrowableMapper.map(t)
                )
            )
        }
    }

    /**
     * Two time units are involved: the breakdown unit comes from the caller through
     * toAverageTimeUnit, while the averaging unit is always DAY.
     */
    override fun getBreakdownAverageUsageTimeStatistics(
        start: Long,
        end: Long,
        breakdownTimeUnit: AverageBreakdownUnit,
        action: (SdkEvent) -> Unit
    ) {
        try {
            service.statistics.getBreakdownAverage(
                HealthStatisticsMetric.USAGE_TIME,
                DateInterval(
                    Date(start),
                    Date(end)
                ),
                breakdownTimeUnit.toAverageTimeUnit(),
                AverageStatisticsTimeUnit.DAY,
                HealthDataGroupingMode.INDIVIDUAL,
                {
                    action(mapAsyncUsageTimeBreakdown(it))
                }
            )
        } catch (t: Throwable) {
            action(
                ExceptionEvent(
                    ThrowableMapper.map(t)
                )
            )
        }
    }

    /**
     * Passed through without per-subscriber mapping, because the logged value is already a
     * Boolean.
     */
    override fun observeHealthSupportedState(): ObservableValue<Boolean> =
        withLogValueOf(service.healthSupportedState.toValueEvents(), "health_supported_state")

    /**
     * Unlike the average breakdown, only the caller's breakdown unit is passed, converted through
     * toTotalBreakdownUnit, and no averaging unit is given.
     */
    override fun getBreakdownTotalUsageTimeStatistics(
        start: Long,
        end: Long,
        breakdownTimeUnit: TotalBreakdownUnit,
        action: (SdkEvent) -> Unit
    ) {
        try {
            service.statistics.getBreakdownTotal(
                HealthStatisticsMetric.USAGE_TIME,
                DateInterval(
                    Date(start),
                    Date(end)
                ),
                breakdownTimeUnit.toTotalBreakdownUnit(),
                HealthDataGroupingMode.INDIVIDUAL,
                {
                    action(mapAsyncUsageTimeBreakdown(it))
                }
            )
        } catch (t: Throwable) {
            action(
                ExceptionEvent(
                    ThrowableMapper.map(t)
                )
            )
        }
    }

    /**
     * Same mapping as observeDevicesSupportedMetrics, but reads the sync
     * devicesSupportedMetricsInLatestVersion source.
     */
    override fun observeDevicesSupportedMetricsInLatestVersion(): ObservableValue<Map<DeviceKey, Set<HealthRecordsMetric>>> {
        val observable = withLogValueOf(
            service.sync.devicesSupportedMetricsInLatestVersion.toValueEvents(),
            "sync_devices_supported_metrics_in_latest_version"
        )
        return object : ObservableValue<Map<DeviceKey, Set<HealthRecordsMetric>>>() {
            override fun subscribe(subscriber: (Map<DeviceKey, Set<HealthRecordsMetric>>) -> Unit): Subscription =
                observable.subscribe { payload ->
                    subscriber(payload.mapKeys { DeviceMapper.toDeviceKey(it.key) }.mapValues {
                        it.value.toRecordsMetricsSet()
                    })
                }
        }
    }

    /**
     * Averages over the interval per DAY and uses the same all-or-nothing mapping as the total
     * query.
     */
    override fun getAverageUsageTimeStatistics(start: Long, end: Long, action: (SdkEvent) -> Unit) {
        try {
            service.statistics.getAverage(
                HealthStatisticsMetric.USAGE_TIME,
                DateInterval(
                    Date(start),
                    Date(end)
                ),
                AverageStatisticsTimeUnit.DAY,
                HealthDataGroupingMode.INDIVIDUAL,
                {
                    action(mapAsyncUsageTime(it))
                }
            )
        } catch (t: Throwable) {
            action(
                ExceptionEvent(
                    ThrowableMapper.map(t)
                )
            )
        }
    }

    /**
     * Converts the sync state to a flag: true only while the state is IN_PROGRESS, and false for
     * every other state.
     */
    override fun observeSyncState(): ObservableValue<Boolean> {
        val observable = withLogValueOf(
            service.sync.syncState.toValueEvents(), "sync_state"
        )

        return object : ObservableValue<Boolean>() {
            override fun subscribe(subscriber: (Boolean) -> Unit): Subscription =
                observable.subscribe { syncState ->
                    subscriber(syncState == HealthSyncState.IN_PROGRESS)
                }
        }
    }
}
