/*
 * Adapts a HealthService into the app's HealthDataStore, so callers only see app-side types. The
 * one-shot request methods run a statistics query or a data sync and pass the outcome to the
 * caller's action as an Event, converted by the private mappers at the bottom. The three fetch
 * methods start live observations and return each observation's UUID as a string; passing that
 * string to connectDevice stops the observation. The lock is the only state the class holds
 * itself, and it serializes those starts and stops. The observe methods turn SDK state holders
 * into observables, with device keys and metrics remapped to domain types.
 */
package mpj.msdk.impl.health

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.health.AmbientTimeStatistics
import mpj.domain.msdk.services.health.AverageStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.DeviceInfo
import mpj.domain.msdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthLiveValuesMetric
import com.galvemex.mobilesdk.services.health.HealthService
import com.galvemex.mobilesdk.services.health.HealthStatisticsBreakdown
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.HealthSyncEnabledState
import com.galvemex.mobilesdk.services.health.HealthSyncState
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import com.galvemex.mobilesdk.services.health.StreamingTime
import com.galvemex.mobilesdk.services.health.UsageTime
import devices.HearingDevice
import errors.mapError
import event.AsyncResultEvent
import event.Event2 as Event
import event.SMExceptionEvent
import event.ValueEvent
import event.toSdkException
import app.logging2.Logger2
import mpj.domain.msdk.services.health.HealthRecordsMetric
import mpj.msdk.impl.internal.AbstractSdkGateway
import mpj.msdk.impl.internal.asObservable
import mpj.msdk.impl.remotecontrol.toDeviceInfo
import mpj.observable.Observable
import mpj.observablex.map
import app.usage.Result2 as AmbientTimeStatisticsResult
import app.usage.HealthDataStore
import app.usage.Period
import app.usage.StreamingTimeResult
import app.usage.UsageTimeResult
import app.usage.UuidResult
import app.usage.WeekStart
import java.util.Date
import java.util.UUID

/**
 * HealthService instances come from createService through AbstractSdkGateway, and the public
 * methods here reach them as service.
 */
internal class HealthGateway(
    logger: Logger2,
    createService: () -> HealthService,
) : AbstractSdkGateway<HealthService>(logger, createService),
    HealthDataStore {

    // Guards starting and stopping of live value observations
    private val lock = Any()

    /**
     * Passes the SDK's health-supported state through without mapping its values.
     */
    override fun observeEnabled(): Observable<Boolean> = service.healthSupportedState.asObservable().withLog("health_supported_state")

    override fun requestAll(action: (Event) -> Unit) {
        try {
            // The SDK reports one result per paired device; they reach action in one ValueEvent.
            service.sync.syncHealthData(20, SyncHealthDataCallback(action))
        } catch (t: Throwable) {
            // An exception thrown by the SDK call itself becomes an SMExceptionEvent on the same
            // action, so the caller handles errors in one place and the exception does not escape.
            // Failures reported later arrive through the callback instead; every request method
            // below uses this same pattern.
            action(SMExceptionEvent(t.toSdkException()))
        }
    }

    /**
     * Asks for per-device daily averages of ambient time statistics between start and end, both
     * epoch milliseconds as java.util.Date takes them.
     */
    override fun requestSummaries(
        start: Long,
        end: Long,
        action: (Event) -> Unit,
    ) {
        try {
            // The request succeeds or fails as a whole: mapAsyncAmbientTimeStatistics turns a
            // failure into one AsyncResultEvent.Failure and a success into one ValueEvent holding
            // a device map.
            service.statistics.getAverage(
                healthStatisticsMetric = HealthStatisticsMetric.AMBIENT_TIME_STATISTICS,
                dateInterval = DateInterval(start = Date(start), end = Date(end)),
                averageStatisticsTimeUnit = AverageStatisticsTimeUnit.DAY,
                groupingMode = HealthDataGroupingMode.INDIVIDUAL,
                callback = { result: AsyncResult<Map<DeviceInfo, AmbientTimeStatistics>, SMError> ->
                    action(mapAsyncAmbientTimeStatistics(result))
                },
            )
        } catch (t: Throwable) {
            action(SMExceptionEvent(t.toSdkException()))
        }
    }

    override fun requestPeriod(
        start: Long,
        end: Long,
        breakdownTimeUnit: Period,
        action: (Event) -> Unit,
    ) {
        try {
            service.statistics.getBreakdownTotal(
                healthStatisticsMetric = HealthStatisticsMetric.USAGE_TIME,
                dateInterval = DateInterval(start = Date(start), end = Date(end)),
                totalStatisticsTimeUnit = breakdownTimeUnit.toDomainTotalUnit(),
                groupingMode = HealthDataGroupingMode.INDIVIDUAL,
                callback = { result ->
                    action(mapAsyncUsageTimeBreakdown(result))
                },
            )
        } catch (t: Throwable) {
            action(SMExceptionEvent(t.toSdkException()))
        }
    }

    override fun requestWeekly(
        start: Long,
        end: Long,
        breakdownTimeUnit: WeekStart,
        action: (Event) -> Unit,
    ) {
        try {
            // The arguments here are positional, unlike the sibling calls, so their order must
            // keep matching the parameter order of getBreakdownAverage.
            service.statistics.getBreakdownAverage(
                HealthStatisticsMetric.USAGE_TIME,
                DateInterval(start = Date(start), end = Date(end)),
                breakdownTimeUnit.toDomainAverageUnit(),
                AverageStatisticsTimeUnit.DAY,
                HealthDataGroupingMode.INDIVIDUAL,
            ) { result ->
                action(mapAsyncUsageTimeBreakdown(result))
            }
        } catch (t: Throwable) {
            action(SMExceptionEvent(t.toSdkException()))
        }
    }

    override fun requestTimeline(
        start: Long,
        end: Long,
        action: (Event) -> Unit,
    ) {
        // This returns per-device streaming time totals for the range, mapped as one whole-request
        // result like the averages.
        try {
            service.statistics.getTotal(
                healthStatisticsMetric = HealthStatisticsMetric.STREAMING_TIME,
                dateInterval = DateInterval(start = Date(start), end = Date(end)),
                groupingMode = HealthDataGroupingMode.INDIVIDUAL,
                callback = { result: AsyncResult<Map<DeviceInfo, StreamingTime>, SMError> ->
                    action(mapAsyncStreamingTime(result))
                },
            )
        } catch (t: Throwable) {
            action(SMExceptionEvent(t.toSdkException()))
        }
    }

    /**
     * Same total-query shape as requestTimeline but for ambient time statistics. It shares the
     * ambient mapper with requestSummaries, so averages and totals reach the caller as the same
     * value type.
     */
    override fun requestIntervals(
        start: Long,
        end: Long,
        action: (Event) -> Unit,
    ) {
        try {
            service.statistics.getTotal(
                healthStatisticsMetric = HealthStatisticsMetric.AMBIENT_TIME_STATISTICS,
                dateInterval = DateInterval(start = Date(start), end = Date(end)),
                groupingMode = HealthDataGroupingMode.INDIVIDUAL,
                callback = { result: AsyncResult<Map<DeviceInfo, AmbientTimeStatistics>, SMError> ->
                    action(mapAsyncAmbientTimeStatistics(result))
                },
            )
        } catch (t: Throwable) {
            action(SMExceptionEvent(t.toSdkException()))
        }
    }

    override fun requestSamples(
        start: Long,
        end: Long,
        action: (Event) -> Unit,
    ) {
        // This returns per-device usage time totals, mapped as one whole-request result.
        try {
            service.statistics.getTotal(
                healthStatisticsMetric = HealthStatisticsMetric.USAGE_TIME,
                dateInterval = DateInterval(start = Date(start), end = Date(end)),
                groupingMode = HealthDataGroupingMode.INDIVIDUAL,
                callback = { result: AsyncResult<Map<DeviceInfo, UsageTime>, SMError> ->
                    action(mapAsyncUsageTime(result))
                },
            )
        } catch (t: Throwable) {
            action(SMExceptionEvent(t.toSdkException()))
        }
    }

    /**
     * Reduces the SDK sync state to a boolean: true only while it equals
     * HealthSyncState.IN_PROGRESS, false for every other state.
     */
    override fun observeSyncing(): Observable<Boolean> = service.sync.syncState.asObservable().withLog("sync_state")
        .map { syncState -> syncState == HealthSyncState.IN_PROGRESS }

    /**
     * Starts a live observation of ambient time statistics from start, with dataAggregationSec set
     * to 60. Each LiveValueEvent payload is a per-device map, mapped so that one device's failure
     * does not hide the others. The returned UuidResult carries the observation id as a string,
     * which connectDevice later parses to stop it. Unlike the request methods there is no
     * try/catch, so an exception from startObservingLiveValue reaches the caller.
     */
    override fun fetchSummary(
        start: Long,
        action: (Event) -> Unit,
    ): UuidResult = synchronized(lock) {
        // Holding lock during the start call keeps it from interleaving with a stop issued by
        // connectDevice on another thread.
        service.liveValues.startObservingLiveValue(
            metric = HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS,
            startDate = Date(start),
            dataAggregationSec = 60,
            groupingMode = HealthDataGroupingMode.INDIVIDUAL,
            callback = { event: LiveValueEvent<AmbientTimeStatistics> -> action(mapAmbientTimeStatisticsResults(event.payload)) },
        ).let(::mapUuidResult)
    }

    /**
     * Same as fetchSummary, but observes usage time and maps payloads through mapUsageTimeResults.
     */
    override fun fetchLiveValues(
        start: Long,
        action: (Event) -> Unit,
    ): UuidResult = synchronized(lock) {
        service.liveValues.startObservingLiveValue(
            metric = HealthLiveValuesMetric.USAGE_TIME,
            startDate = Date(start),
            dataAggregationSec = 60,
            groupingMode = HealthDataGroupingMode.INDIVIDUAL,
            callback = { event: LiveValueEvent<UsageTime> -> action(mapUsageTimeResults(event.payload)) },
        ).let(::mapUuidResult)
    }

    /**
     * A single read of usage time at the given date rather than a continuing observation, so no id
     * is returned and nothing needs stopping. Its per-device AsyncResults are mapped the same way
     * as the live payloads.
     */
    override fun syncLive(
        start: Long,
        action: (Event) -> Unit,
    ) {
        try {
            service.liveValues.getLiveValue(
                metric = HealthLiveValuesMetric.USAGE_TIME,
                date = Date(start),
                groupingMode = HealthDataGroupingMode.INDIVIDUAL,
                callback = { result: Map<DeviceInfo, AsyncResult<UsageTime, SMError>> -> action(mapUsageTimeResults(result)) },
            )
        } catch (t: Throwable) {
            action(SMExceptionEvent(t.toSdkException()))
        }
    }

    /**
     * Same as fetchSummary, but observes streaming time and maps payloads through
     * mapStreamingTimeResults.
     */
    override fun fetchRecords(
        start: Long,
        action: (Event) -> Unit,
    ): UuidResult = synchronized(lock) {
        service.liveValues.startObservingLiveValue(
            metric = HealthLiveValuesMetric.STREAMING_TIME,
            startDate = Date(start),
            dataAggregationSec = 60,
            groupingMode = HealthDataGroupingMode.INDIVIDUAL,
            callback = { event: LiveValueEvent<StreamingTime> -> action(mapStreamingTimeResults(event.payload)) },
        ).let(::mapUuidResult)
    }

    /**
     * Stops the live observation whose id string came from one of the fetch methods, under the
     * same lock as the starts.
     */
    override fun connectDevice(uuid: String) {
        synchronized(lock) {
            // UUID.fromString throws IllegalArgumentException for a string that is not a valid
            // UUID, and nothing here catches it.
            service.liveValues.stopObservingLiveValue(UUID.fromString(uuid))
        }
    }

    /**
     * Reads the current sync-enabled value once instead of observing it: true only when it is
     * ENABLED. This is a different signal from observeSyncing, which reports whether a sync is in
     * progress.
     */
    override fun isSyncing(): Boolean = service.sync.syncEnabledState.value == HealthSyncEnabledState.ENABLED

    override fun enableSync() {
        service.sync.enableSync()
        // The hint call runs only after enableSync returns, so an exception from enableSync skips
        // it.
        Unit.logHint("enable_sync")
    }

    override fun disableSync() {
        service.sync.disableSync()
        // As in enableSync, the hint is reached only if disableSync returns normally.
        Unit.logHint("disable_sync")
    }

    /**
     * Remaps each SDK device key to a HearingDevice and each metric set to domain live metrics.
     * mapKeys keeps the last entry when two devices convert to equal keys, and toSet drops
     * duplicates when two SDK metrics convert to the same domain metric.
     */
    override fun observeLiveValues(): Observable<Map<HearingDevice, Set<mpj.domain.msdk.services.health.HealthLiveValuesMetric>>> = service.liveValues.devicesSupportedMetrics.asObservable().withLog("live_values_devices_supported_metrics")
        .map { supportedMetrics ->
            supportedMetrics.mapKeys { it.key.toDeviceInfo() }
                .mapValues { entry -> entry.value.map { it.toDomainLiveValuesMetric() }.toSet() }
        }

    /**
     * Same mapping as observeLiveValues, but reads the metrics supported in the latest version
     * from devicesSupportedMetricsInLatestVersion.
     */
    override fun observeLiveMetrics(): Observable<Map<HearingDevice, Set<mpj.domain.msdk.services.health.HealthLiveValuesMetric>>> = service.liveValues.devicesSupportedMetricsInLatestVersion.asObservable().withLog("live_values_devices_supported_metrics")
        .map { supportedMetrics ->
            supportedMetrics.mapKeys { it.key.toDeviceInfo() }
                .mapValues { entry -> entry.value.map { it.toDomainLiveValuesMetric() }.toSet() }
        }

    override fun observeRecordsMetrics(): Observable<Map<HearingDevice, Set<HealthRecordsMetric>>> = service.sync.devicesSupportedMetricsInLatestVersion.asObservable().withLog("sync_devices_supported_metrics_in_latest_version")
        .map { supportedMetrics ->
            supportedMetrics.mapKeys { it.key.toDeviceInfo() }
                .mapValues { entry -> entry.value.map { it.toDomainRecordsMetric() }.toSet() }
        }

    /**
     * The record metrics the devices currently support, read from sync.devicesSupportedMetrics and
     * mapped like observeRecordsMetrics.
     */
    override fun observeSyncedSeries(): Observable<Map<HearingDevice, Set<HealthRecordsMetric>>> = service.sync.devicesSupportedMetrics.asObservable().withLog("sync_devices_supported_metrics")
        .map { supportedMetrics ->
            supportedMetrics.mapKeys { it.key.toDeviceInfo() }
                .mapValues { entry -> entry.value.map { it.toDomainRecordsMetric() }.toSet() }
        }

    /**
     * Daily averages of streaming time for the range, mapped through mapAsyncStreamingTime as one
     * whole-request result.
     */
    override fun requestSync(
        start: Long,
        end: Long,
        action: (Event) -> Unit,
    ) {
        try {
            service.statistics.getAverage(
                healthStatisticsMetric = HealthStatisticsMetric.STREAMING_TIME,
                dateInterval = DateInterval(start = Date(start), end = Date(end)),
                averageStatisticsTimeUnit = AverageStatisticsTimeUnit.DAY,
                groupingMode = HealthDataGroupingMode.INDIVIDUAL,
                callback = { result -> action(mapAsyncStreamingTime(result)) },
            )
        } catch (t: Throwable) {
            action(SMExceptionEvent(t.toSdkException()))
        }
    }

    /**
     * Daily averages of usage time, mapped through mapAsyncUsageTime just like the totals from
     * requestSamples.
     */
    override fun requestWindow(
        start: Long,
        end: Long,
        action: (Event) -> Unit,
    ) {
        try {
            service.statistics.getAverage(
                healthStatisticsMetric = HealthStatisticsMetric.USAGE_TIME,
                dateInterval = DateInterval(start = Date(start), end = Date(end)),
                averageStatisticsTimeUnit = AverageStatisticsTimeUnit.DAY,
                groupingMode = HealthDataGroupingMode.INDIVIDUAL,
                callback = { result -> action(mapAsyncUsageTime(result)) },
            )
        } catch (t: Throwable) {
            action(SMExceptionEvent(t.toSdkException()))
        }
    }

    /**
     * Converts each device's last sync Date to epoch milliseconds via Date.time; for example, a
     * Date built from 1500 ms maps to 1500L. A null date stays as a null entry and is not dropped.
     */
    override fun observeCounts(): Observable<Map<HearingDevice, Long?>> = service.sync.lastSyncDates.asObservable().withLog("last_sync_dates")
        .map { lastSyncDates ->
            lastSyncDates.mapKeys { it.key.toDeviceInfo() }
                .mapValues { it.value?.time }
        }

    /**
     * Per-device mapping for live payloads: each device keeps its own Success or Failure. With two
     * devices where one failed, the ValueEvent holds one UsageTimeResult.Success and one
     * UsageTimeResult.Failure. An empty input map gives a ValueEvent with an empty map.
     */
    private fun mapUsageTimeResults(
        statistics: Map<DeviceInfo, AsyncResult<UsageTime, SMError>>
    ): Event = ValueEvent(
            statistics.mapKeys { it.key.toHealthDeviceInfo() }
                .mapValues {
                    when (val statistic: AsyncResult<UsageTime, SMError> = it.value) {
                        is AsyncResult.Success -> UsageTimeResult.Success(statistic.result.toUsageTime())
                        is AsyncResult.Failure -> UsageTimeResult.Failure(statistic.error.mapError())
                    }
                },
        )

    /**
     * Same per-device scheme for streaming time, so each device fails or succeeds independently.
     */
    private fun mapStreamingTimeResults(
        statistics: Map<DeviceInfo, AsyncResult<StreamingTime, SMError>>
    ): Event = ValueEvent(
            statistics.mapKeys { it.key.toHealthDeviceInfo() }
                .mapValues {
                    when (val statistic: AsyncResult<StreamingTime, SMError> = it.value) {
                        is AsyncResult.Success -> StreamingTimeResult.Success(statistic.result.toStreamingTime())
                        is AsyncResult.Failure -> StreamingTimeResult.Failure(statistic.error.mapError())
                    }
                },
        )

    /**
     * Same per-device scheme for ambient time statistics, producing the result type imported as
     * AmbientTimeStatisticsResult.
     */
    private fun mapAmbientTimeStatisticsResults(
        statistics: Map<DeviceInfo, AsyncResult<AmbientTimeStatistics, SMError>>
    ): Event = ValueEvent(
            statistics.mapKeys { it.key.toHealthDeviceInfo() }
                .mapValues {
                    when (val statistic: AsyncResult<AmbientTimeStatistics, SMError> = it.value) {
                        is AsyncResult.Success -> AmbientTimeStatisticsResult.Success(statistic.result.toAmbientTimeStatistics())
                        is AsyncResult.Failure -> AmbientTimeStatisticsResult.Failure(statistic.error.mapError())
                    }
                },
        )

    /**
     * requestPeriod and requestWeekly share this mapper, which converts each device's breakdown
     * with toStatisticsBreakdown.
     */
    private fun mapAsyncUsageTimeBreakdown(result: AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<UsageTime>>, SMError>): Event = mapAsyncResult(result) { it.toStatisticsBreakdown() }

    private fun mapAsyncUsageTime(result: AsyncResult<Map<DeviceInfo, UsageTime>, SMError>): Event = mapAsyncResult(result) { it.toUsageTime() }

    private fun mapAsyncStreamingTime(result: AsyncResult<Map<DeviceInfo, StreamingTime>, SMError>): Event = mapAsyncResult(result) { it.toStreamingTime() }

    private fun mapAsyncAmbientTimeStatistics(result: AsyncResult<Map<DeviceInfo, AmbientTimeStatistics>, SMError>): Event = mapAsyncResult(result) { it.toAmbientTimeStatistics() }

    /**
     * Shared core of the whole-request mappers. A Failure yields a single AsyncResultEvent.Failure
     * covering all devices. A Success yields a ValueEvent whose keys go through toHealthDeviceInfo
     * and whose values go through mapper. This differs from the per-device live mappers above,
     * where each device carries its own outcome.
     */
    private inline fun <T, R> mapAsyncResult(
        result: AsyncResult<Map<DeviceInfo, T>, SMError>,
        mapper: (T) -> R,
    ): Event = when (result) {
            is AsyncResult.Failure -> AsyncResultEvent.Failure(result.error.mapError())
            is AsyncResult.Success -> ValueEvent(
                    result.result
                        .mapKeys { it.key.toHealthDeviceInfo() }
                        .mapValues { mapper(it.value) },
                )
        }

    /**
     * Converts the result of starting an observation: the UUID becomes its string form, which is
     * what connectDevice expects back, and errors are converted through mapError.
     */
    private fun mapUuidResult(result: Result<UUID, SMError>): UuidResult = when (result) {
            is Result.Success -> UuidResult.Success(result.result.toString())
            is Result.Failure -> UuidResult.Failure(result.error.mapError())
        }
}
