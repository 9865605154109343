/*
 * Declares a health-data service for hearing devices. It covers turning sync on and off, observing
 * per-device metrics, counts and sync state, and issuing time-ranged requests whose outcomes
 * arrive through an ActionCallback.
 */
package app.usage

import mpj.domain.msdk.services.health.HealthLiveValuesMetric
import mpj.domain.msdk.services.health.HealthRecordsMetric
import mpj.observable.Observable
import devices.HearingDevice
import devices.HearingDeviceService
import event.Event2
import callback.ActionCallback

interface HealthDataStore : HearingDeviceService {
    fun enableSync()

    fun disableSync()

    /**
     * This request, like every other method here that takes onResult, reports its outcome through
     * the callback instead of returning a value.
     */
    fun requestSync(start: Long, end: Long, onResult: ActionCallback<in Event2, Unit>)

    fun syncLive(lastSequenceNumber: Long, onResult: ActionCallback<in Event2, Unit>)

    fun observeSyncing(): Observable<Boolean>

    fun observeEnabled(): Observable<Boolean>

    fun isSyncing(): Boolean

    fun connectDevice(serialNumber: String)
    fun observeRecordsMetrics(): Observable<Map<HearingDevice, Set<HealthRecordsMetric>>>
    fun observeLiveMetrics(): Observable<Map<HearingDevice, Set<HealthLiveValuesMetric>>>
    /**
     * A count is nullable for each device, so a device key can be present without a count.
     */
    fun observeCounts(): Observable<Map<HearingDevice, Long?>>
    fun observeSyncedSeries(): Observable<Map<HearingDevice, Set<HealthRecordsMetric>>>
    fun observeLiveValues(): Observable<Map<HearingDevice, Set<HealthLiveValuesMetric>>>
    /**
     * Unlike the request methods, the three fetch methods also return a UuidResult straight away,
     * in addition to reporting through onResult.
     */
    fun fetchLiveValues(limit: Long, onResult: ActionCallback<in Event2, Unit>): UuidResult
    fun fetchSummary(limit: Long, onResult: ActionCallback<in Event2, Unit>): UuidResult
    fun fetchRecords(limit: Long, onResult: ActionCallback<in Event2, Unit>): UuidResult
    /**
     * The Period decides how the start of each period is computed, and Period.Week carries the day
     * the week begins on.
     */
    fun requestPeriod(start: Long, end: Long, period: Period, onResult: ActionCallback<in Event2, Unit>)
    fun requestWindow(start: Long, end: Long, onResult: ActionCallback<in Event2, Unit>)
    fun requestAll(onResult: ActionCallback<in Event2, Unit>)

    fun requestSummaries(start: Long, end: Long, onResult: ActionCallback<in Event2, Unit>)

    /**
     * WeekStart.Default leaves the week start to the implementation, while WeekStart.Week sets it
     * to a given day.
     */
    fun requestWeekly(
        start: Long,
        end: Long,
        weekStart: WeekStart,
        onResult: ActionCallback<in Event2, Unit>
    )

    fun requestIntervals(start: Long, end: Long, onResult: ActionCallback<in Event2, Unit>)

    fun requestSamples(start: Long, end: Long, onResult: ActionCallback<in Event2, Unit>)

    fun requestTimeline(start: Long, end: Long, onResult: ActionCallback<in Event2, Unit>)
}
