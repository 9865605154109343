/*
 * Implements the internal health service. Each call checks its arguments, hands the work to the
 * data coordinator, the statistics delegate, the profile service, the live value manager, the
 * device manager or the sync controller, and turns any thrown exception into a HealthError.
 * Statistics and log reads run on the caller's thread and return Result. Live value calls block
 * the caller with runBlocking. Deletions, writes and metadata reads are launched on the dispatcher
 * and report through completion callbacks. An observer registered at construction cancels all live
 * subscriptions when sync becomes disabled, and dispose unregisters it and clears the listener
 * set.
 */
package com.galvemex.health.component.service

import com.galvemex.health.HealthComponentInternalApi
import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.component.exception.IllegalDeviceSetException
import com.galvemex.health.component.exception.InvalidDateException
import com.galvemex.health.component.exception.InvalidDateIntervalException
import com.galvemex.health.component.exception.NoHealthProfileException
import com.galvemex.health.component.exception.SyncDisabledException
import com.galvemex.health.component.exception.UnexpectedApiCallException
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.NoPhoneEarDeviceException
import com.galvemex.health.component.service.live.manager.LiveValueManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.component.service.sync.HealthError.InvalidArgumentReason
import com.galvemex.health.component.service.sync.HealthError.InvalidRequestReason
import com.galvemex.health.component.service.sync.HealthError.LiveValueFailureReason
import com.galvemex.health.component.service.sync.HealthError.StatisticsFailureReason
import com.galvemex.health.component.service.sync.SyncController
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncSettingsManager
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.HealthProfileService
import com.galvemex.health.extensions.messageOrEmpty
import com.galvemex.health.features.FeatureSuppressedException
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.AverageStatisticsTimeUnit
import com.galvemex.health.log.DeleteHealthLogOptions
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.health.log.calculateDivider
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.Source
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.DateTimeUtils
import com.galvemex.health.utils.observable.Observable
import java.time.ZoneId
import java.util.Date
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

private const val TAG = "HealthServiceInternalImpl"

internal class HealthServiceInternalImpl(
    private val dispatcher: CoroutineDispatcher,
    val coordinator: DataCoordinator,
    private val syncSettingsManager: SyncSettingsManager,
    private val supportedFeaturesHandler: SupportedFeaturesHandler,
    private val healthServiceDelegate: HealthServiceDelegate,
    private val healthProfileService: HealthProfileService,
    val liveValueManager: LiveValueManager,
    private val deviceManager: DeviceManager,
    private val syncController: SyncController
) : HealthServiceInternal, CoroutineScope {

    /**
     * Set only by dispose, after the live value manager is disposed and the observer is
     * unregistered; the private setter leaves callers read-only access.
     */
    override var disposed: Boolean = false
        private set

    /**
     * Deletion listeners, which are notified only by deleteAllHealthLogs. Adding the same listener
     * twice keeps one entry, and iteration follows insertion order because mutableSetOf builds a
     * LinkedHashSet.
     */
    private val healthServiceEventListeners = mutableSetOf<HealthServiceEventListener>()

    /**
     * Each access builds a new SupervisorJob, so coroutines launched by different calls share no
     * parent job, and a failure in one does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + SupervisorJob()

    // Cancels all running live value subscriptions once sync gets disabled
    private val syncEnabledStateObserver: (SyncEnabledState) -> Unit = { syncEnabledState ->
        if (syncEnabledState == SyncEnabledState.DISABLED) {
            // The cancellation runs in a coroutine on the dispatcher, so the observer returns
            // without waiting for it.
            launch {
                // The SyncDisabled reason passed here matches what resolveLiveObservingHealthError
                // reports for SyncDisabledException, so old and new live requests report the same
                // reason.
                liveValueManager.cancelAllCurrentSubscriptions(HealthError.LiveValueFailure(LiveValueFailureReason.SyncDisabled))
            }
        }
    }

    /**
     * Must stay below the observer, because property initializers run in declaration order and
     * placing this line above would register a null lambda; the token lets dispose unregister.
     */
    private val syncEnabledStateObserverToken = syncSettingsManager.syncEnabledState.register(syncEnabledStateObserver)

    /**
     * Runs the chosen deletion on the dispatcher and passes its HealthError, or null on success,
     * to completion; the call returns without waiting for the deletion.
     */
    override fun deleteHealthLog(options: DeleteHealthLogOptions, completion: (HealthError?) -> Unit) {
        launch {
            completion(
                when (options) {
                    is DeleteHealthLogOptions.UnknownStartDate -> deleteHealthLogsWithUnknownStartDate()
                    is DeleteHealthLogOptions.All -> {
                        // If rebooting fails, nothing is deleted; see
                        // deleteAllHealthLogsWithReboot.
                        if (options.shouldRebootDevices) {
                            deleteAllHealthLogsWithReboot()
                        } else {
                            deleteAllHealthLogs()
                        }
                    }
                }
            )
        }
    }

    @Deprecated("This method is deprecated")
    override fun deleteHealthLog(completion: (HealthError?) -> Unit) {
        // Behaves like DeleteHealthLogOptions.All with shouldRebootDevices set to false.
        launch {
            completion(deleteAllHealthLogs())
        }
    }

    /**
     * Rejects a start date later than the end of the current day as DateTimeUtils.getEndOfDay
     * gives it, so today and any past date pass. A date tomorrow throws InvalidDateException,
     * which both resolvers map to IncorrectDateInterval.
     */
    private fun checkFromDate(from: Date) {
        val to = DateTimeUtils.getEndOfDay(Date())

        if (from > to) {
            throw InvalidDateException(
                "Dispatched date: $from can't be less then $to"
            )
        }
    }

    /**
     * Only a start strictly after the end is rejected, so an interval whose start equals its end
     * passes and reaches the delegate.
     */
    private fun checkInterval(interval: DateInterval) {
        if (interval.start > interval.end) {
            throw InvalidDateIntervalException(
                "Dispatched interval's start date: ${interval.start} must be less than end: ${interval.end}"
            )
        }
    }

    /**
     * Turns a false sync flag into SyncDisabledException, so the live value callers report it
     * through their shared catch as LiveValueFailure with SyncDisabled.
     */
    private fun checkLiveValueSyncEnabledState(isSyncEnabledState: Boolean) {
        if (!isSyncEnabledState) {
            throw SyncDisabledException()
        }
    }

    /**
     * Deletes through the coordinator and then notifies every listener. If the deletion throws, no
     * listener is notified and the message becomes an InternalFailure. A listener that throws also
     * ends in InternalFailure, and the listeners after it are skipped.
     */
    internal suspend fun deleteAllHealthLogs(): HealthError? =
        try {
            coordinator.deleteHealthLogs()
            healthServiceEventListeners.forEach { listener ->
                listener.onHealthLogsDeleted()
            }
            null
        } catch (e: Exception) {
            HealthError.InternalFailure(e.messageOrEmpty())
        }

    internal suspend fun deleteAllHealthLogsWithReboot(): HealthError? {
        // A non-null error from rebootDevices is returned at once, so no logs are deleted and
        // disabledSyncForAllDevices is not called.
        coordinator.rebootDevices()?.let { error ->
            return error
        }
        try {
            coordinator.deleteHealthLogs()
            // Runs only after the deletion succeeded; if deleteHealthLogs throws, sync is not
            // disabled and InternalFailure is returned. No event listener is notified on this
            // path.
            deviceManager.disabledSyncForAllDevices()
        } catch (e: Exception) {
            return HealthError.InternalFailure(e.messageOrEmpty())
        }

        return null
    }

    internal suspend fun deleteHealthLogsWithUnknownStartDate(): HealthError? =
        try {
            // Clears only the legacy records; listeners are not notified.
            coordinator.clearLegacyHealthRecords()
            null
        } catch (e: Exception) {
            HealthError.InternalFailure(e.messageOrEmpty())
        }

    /**
     * Maps exceptions from statistics and log reads to a HealthError; any exception not listed
     * becomes InternalFailure carrying its message.
     */
    private fun resolveHealthError(e: Throwable): HealthError =
        when (e) {
            is InvalidDateException, is InvalidDateIntervalException -> {
                HealthError.InvalidArgument(InvalidArgumentReason.IncorrectDateInterval)
            }
            is FeatureSuppressedException -> {
                HealthError.InvalidRequest(InvalidRequestReason.Unsupported)
            }
            is UnexpectedApiCallException -> {
                // Here UnexpectedApiCallException means an incorrect health value, while
                // resolveLiveObservingHealthError maps the same exception to Unsupported.
                HealthError.InvalidArgument(InvalidArgumentReason.IncorrectHealthValue)
            }
            is NoHealthProfileException -> {
                HealthError.StatisticsFailure(StatisticsFailureReason.NoHealthProfile)
            }
            else -> {
                HealthError.InternalFailure(e.messageOrEmpty())
            }
        }

    /**
     * Error mapping for the live value calls; it has no case for FeatureSuppressedException, so
     * that exception lands in InternalFailure here.
     */
    private fun resolveLiveObservingHealthError(e: Throwable): HealthError =
        when (e) {
            is InvalidDateException, is InvalidDateIntervalException -> {
                HealthError.InvalidArgument(InvalidArgumentReason.IncorrectDateInterval)
            }
            is UnexpectedApiCallException, is IllegalDeviceSetException  -> {
                HealthError.InvalidRequest(InvalidRequestReason.Unsupported)
            }
            is NoPhoneEarDeviceException -> {
                HealthError.LiveValueFailure(LiveValueFailureReason.NoPhoneEarDevice)
            }
            is SyncDisabledException -> {
                HealthError.LiveValueFailure(LiveValueFailureReason.SyncDisabled)
            }
            is NoHealthProfileException -> {
                HealthError.LiveValueFailure(LiveValueFailureReason.NoHealthProfile)
            }
            else -> {
                HealthError.InternalFailure(e.messageOrEmpty())
            }
        }

    override fun addEventListener(eventListener: HealthServiceEventListener) {
        healthServiceEventListeners.add(eventListener)
    }

    /**
     * Builds a time-ranged request for the metric and returns the delegate's per-device averages;
     * every Throwable, not only Exception, is caught and mapped by resolveHealthError.
     */
    override fun <T : HealthValue<T>> average(
        type: MetricType,
        interval: DateInterval,
        timeUnit: AverageStatisticsTimeUnit,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T>> =
        try {
            // Validated before calculateDivider runs, so a reversed interval never reaches the
            // divider computation or the delegate.
            checkInterval(interval)

            Result.Success(
                healthServiceDelegate.average(
                    request = HealthDataRequest
                        .Builder(healthMetricType = type)
                        .setTimeRange(from = interval.start, to = interval.end)
                        .build(),
                    isCombined = isCombined,
                    divider = timeUnit.calculateDivider(
                        interval = interval
                    )
                )
            )
        } catch (e: Throwable) {
            Result.Failure(resolveHealthError(e))
        }

    override fun <T : HealthValue<T>> breakdown(
        type: MetricType,
        timeUnit: TimeUnit,
        interval: DateInterval,
        timeZoneId: ZoneId,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, HealthValueBreakdown<T>>> =
        try {
            // Unlike average, no divider is computed here; the time unit and zone go to the
            // delegate unchanged.
            checkInterval(interval)

            Result.Success(
                healthServiceDelegate.breakdown(
                    request = HealthDataRequest.Builder(healthMetricType = type)
                    .setTimeRange(from = interval.start, to = interval.end)
                    .build(),
                    timeUnit = timeUnit,
                    timeZoneId = timeZoneId,
                    isCombined = isCombined
                )
            )
        } catch (e: Throwable) {
            Result.Failure(resolveHealthError(e))
        }

    /**
     * Steps run in order on the dispatcher, and the first exception skips the rest. For example,
     * if clearAllData throws, the current devices are not stored and the sync state is not reset,
     * but the pending sync has already been cancelled. Success reports null.
     */
    override fun deleteAllData(completion: (HealthError?) -> Unit) {
        launch {
            val error = try {
                syncController.cancelPendingSync()
                coordinator.clearAllData()
                deviceManager.storeCurrentDevices()
                syncController.dropSyncStateToDefault()
                null
            } catch (e: Exception) {
                HealthError.InternalFailure(e.messageOrEmpty())
            }
            completion(error)
        }
    }

    /**
     * Passes completion through to the profile service unchanged.
     */
    override fun deleteHealthProfileHistory(includingNow: Boolean, completion: (HealthError?) -> Unit) {
        healthProfileService.deleteHealthProfileHistory(includingNow, completion)
    }

    /**
     * runBlocking holds the calling thread until the live value manager is disposed; only after
     * that are the listeners cleared, the sync observer unregistered and the flag set.
     */
    override fun dispose() {
        runBlocking {
            liveValueManager.dispose()
        }
        healthServiceEventListeners.clear()
        // From here on, disabling sync no longer cancels live subscriptions through this service.
        syncEnabledStateObserverToken.unregister()
        disposed = true
    }

    /**
     * Both live metric properties return the features handler's observables, read on each access.
     */
    override val devicesLatestAvailableLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>
        get() = supportedFeaturesHandler.latestAvailableLiveMetrics

    override val devicesSupportedLiveMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLive>>>
        get() = supportedFeaturesHandler.supportedLiveMetrics

    /**
     * Only the request's interval is checked; otherwise the caller's request goes to the delegate
     * as built.
     */
    override fun <T : HealthValue<T>> getHealthLog(request: HealthDataRequest): Result<Map<DeviceInfo, HealthLog<T>>> =
        try {
            checkInterval(request.interval)
            Result.Success(healthServiceDelegate.getHealthLog(request))
        } catch (e: Throwable) {
            Result.Failure(resolveHealthError(e))
        }

    /**
     * The after-launch log line can appear before the in-launch lines, because launch returns
     * without waiting. completion runs on the dispatcher with the coordinator's metadata; if
     * getHealthLogMetadata throws, completion is never called.
     */
    override fun getHealthLogMetadata(type: MetricType, interval: DateInterval, completion: (HealthLogMetadata) -> Unit) {
        logD("HealthServiceInternalImpl", "getHealthLogMetadata: before launch")

        launch {
            logD("HealthServiceInternalImpl", "getHealthLogMetadata: in launch, before completion")

            completion(coordinator.getHealthLogMetadata(type, interval.interval))

            logD("HealthServiceInternalImpl", "getHealthLogMetadata: in launch, after completion")
        }

        logD("HealthServiceInternalImpl", "getHealthLogMetadata: after launch")
    }

    /**
     * Delegates directly, with no date check, unlike the statistics calls.
     */
    override fun getHealthProfile(date: Date): HealthProfile? = healthProfileService.getHealthProfile(date)

    @HealthComponentInternalApi
    override fun getHealthProfileHistory(completion: (Map<Date, HealthProfile>) -> Unit) =
        healthProfileService.getHealthProfileHistory(completion = completion)

    /**
     * Blocks the caller until the live value manager answers. The date is checked before the sync
     * flag, so a future date with sync disabled reports IncorrectDateInterval, not SyncDisabled.
     * On success the result is whatever liveValueManager.getLiveValue returns.
     */
    override fun <T : HealthValue<T>> getLiveValue(
        from: Date,
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError? =
        runBlocking {
            try {
                checkFromDate(from)
                checkLiveValueSyncEnabledState(syncSettingsManager.isSyncEnabled)
                liveValueManager.getLiveValue(
                    from = from,
                    combineDevices = isCombined,
                    type = type,
                    subscription = subscription
                )
            } catch (e: Throwable) {
                resolveLiveObservingHealthError(e)
            }
        }

    /**
     * Reads and writes go straight to the profile service, and this class keeps no copy.
     */
    override var userProfile: HealthProfile?
        get() = healthProfileService.userProfile
        set(value) {
            healthProfileService.userProfile = value
        }

    override fun removeEventListener(eventListener: HealthServiceEventListener) {
        healthServiceEventListeners.remove(eventListener)
    }

    /**
     * Uses the same checks in the same order as getLiveValue. On success it returns the Result
     * that the live value manager builds; on failure it wraps the resolved live error.
     */
    override fun <T : HealthValue<T>> startLiveValueObserving(
        request: HealthLiveDataRequest,
        subscription: Subscription<T>
    ): Result<UUID> =
        runBlocking {
            try {
                checkFromDate(request.from)
                checkLiveValueSyncEnabledState(syncSettingsManager.isSyncEnabled)
                liveValueManager.startLiveValueObserving(metricRequest = request, subscription = subscription)
            } catch (e: Throwable) {
                Result.Failure(resolveLiveObservingHealthError(e))
            }
        }

    /**
     * Blocks the caller until the manager stops the subscription; nothing is validated or mapped,
     * so exceptions reach the caller.
     */
    override fun stopLiveValueObserving(subscriber: UUID) {
        runBlocking {
            liveValueManager.stopLiveValueObserving(subscriber)
        }
    }

    /**
     * Follows the same flow as average without a divider: it validates the interval, builds a
     * ranged request and returns the delegate's per-device totals.
     */
    override fun <T : HealthValue<T>> total(type: MetricType, interval: DateInterval, isCombined: Boolean): Result<Map<DeviceInfo, T>> =
        try {
            checkInterval(interval)

            Result.Success(
                healthServiceDelegate.total(
                    request = HealthDataRequest
                        .Builder(healthMetricType = type)
                        .setTimeRange(from = interval.start, to = interval.end)
                        .build(),
                    isCombined = isCombined
                )
            )
        } catch (e: Throwable) {
            Result.Failure(resolveHealthError(e))
        }

    /**
     * Splits the log by each item's device and saves it as an external source. For example, items
     * A(dev1), B(dev2) and C(dev1) become {dev1: [A, C], dev2: [B]}; groupBy keeps each device's
     * items in their original order.
     */
    override fun <T : HealthValue<T>> writeHealthLog(log: HealthLog<T>, interval: DateInterval, metricType: MetricType, completion: (Result<Unit>) -> Unit) {
        launch {
            val result: Result<Unit> = try {
            coordinator.saveHealthLog(
                source = Source.EXTERNAL,
                interval = interval.interval,
                metricType = metricType,
                deviceLogs = log.items
                    .groupBy(
                        keySelector = { it.context.deviceInfo },
                        valueTransform = { it }
                    ).mapValues { (_, healthLogs) ->
                        HealthLog(items = healthLogs)
                    }
            )
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Failure(HealthError.InternalFailure(e.messageOrEmpty()))
            }

            // Called only after saveHealthLog returns or throws, on the dispatcher rather than the
            // caller's thread.
            completion(result)
        }
    }

    /**
     * Passes the history and completion to the profile service unchanged.
     */
    override fun writeHealthProfileHistory(history: Map<Date, HealthProfile>, completion: (HealthError?) -> Unit) {
        healthProfileService.writeHealthProfileHistory(history, completion)
    }

}
