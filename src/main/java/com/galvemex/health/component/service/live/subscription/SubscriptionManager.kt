/*
 * Manages live health-data subscriptions. Each subscribe call gets a UUID and a timer-driven
 * SubscriptionTask that reads from a shared result manager keyed by TaskType, so subscribers with
 * the same metric and combined flag share one producer. Metrics other than heart rate share a
 * polling manager whose timeout tracks the shortest subscribed period, and streaming time and
 * ambient time are both backed by one Multiple ambient-time poller. Heart rate uses a
 * LiveHeartRateCollector per TaskType plus one HeartRateTimeoutTask that keeps device measurement
 * enabled, and it switches between the phone-ear-only combined device set and the normal device
 * set as subscriptions come and go. The registries and the timeout task change only inside
 * subscribe, cancel and cancelAllCurrentSubscriptions, all under mutex. The device list is
 * refreshed by an observer registered at construction, which stopDevicesObserving releases.
 */
package com.galvemex.health.component.service.live.subscription

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.live.task.TaskType
import java.util.concurrent.TimeUnit
import androidx.annotation.VisibleForTesting
import com.galvemex.health.common.Result
import com.galvemex.health.component.DistanceCorrector
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.HealthPeriodicalTaskFactory
import com.galvemex.health.component.service.live.LiveHeartRateCollector
import com.galvemex.health.component.service.live.NoPhoneEarDeviceException
import com.galvemex.health.component.service.live.TimerProvider
import com.galvemex.health.component.service.live.manager.LiveDataStorageManager
import com.galvemex.health.component.service.live.manager.sharedresult.AmbientTimeSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.HeartRateSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.PollingTaskSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.SharedLiveResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.SingleTypeSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.StreamingTimeSharedResultManager
import com.galvemex.health.component.service.live.task.HealthPeriodicalTask
import com.galvemex.health.component.service.live.task.HeartRateTimeoutTask
import com.galvemex.health.component.service.live.task.SubscriptionTask
import com.galvemex.health.component.service.live.task.polling.PollingTask
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceInternal
import com.galvemex.health.model.isAnySuccess
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.observable.ObserverToken
import java.util.Timer
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * First run and repeat interval of the heart-rate timeout task, 25 seconds each.
 */
internal val HEART_RATE_TIMEOUT_TASK_PERIOD_MILLIS = TimeUnit.SECONDS.toMillis(25)
internal const val HEART_RATE_TIMEOUT = 30

/**
 * Maps streaming time and ambient time statistics to one Multiple ambient-time key, keeping
 * isCombined, so both metrics share a single polling shared result; any other type is returned
 * unchanged. For example, Single(STREAMING_TIME, true) becomes Multiple(AMBIENT_TIME_STATISTICS,
 * true).
 */
internal fun TaskType.adjustToMultiTaskType(): TaskType =
    when (metricType) {
        MetricType.STREAMING_TIME, MetricType.AMBIENT_TIME_STATISTICS ->
            TaskType.Multiple(
                metricType = MetricType.AMBIENT_TIME_STATISTICS,
                isCombined = isCombined
            )

        else -> this
    }

private const val HR_SCHEDULE_DIFF = 5
private const val TAG = "SubscriptionManager"

internal class SubscriptionManager(
    metricServices: Map<MetricType, IMetricService<*>>,
    private val deviceManager: DeviceManager,
    private val featuresHandler: SupportedFeaturesHandler,
    private val dataCoordinator: DataCoordinator,
    private val liveDataStorageManager: LiveDataStorageManager,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val timerProvider: TimerProvider = TimerProvider(),
    private val timersFactory: HealthPeriodicalTaskFactory =
        HealthPeriodicalTaskFactory(deviceManager, dataCoordinator, featuresHandler, metricServices),
    private val distanceCorrector: DistanceCorrector = DistanceCorrector(dataCoordinator),
) {

    /**
     * Shared result managers keyed by TaskType; an entry is reused by every later subscription of
     * that type instead of being rebuilt.
     */
    private val sharedResultRegistry: SharedResultRegistry = SharedResultRegistry()
    /**
     * Active subscription tasks keyed by the UUID that subscribe hands back; the minimum period of
     * the tasks of each type drives the shared managers' timeouts.
     */
    private val subscriptionTasksRegistry: SubscriptionTasksRegistry = SubscriptionTasksRegistry()
    /**
     * Heart-rate collectors keyed by TaskType; one is started only when none is registered for the
     * type.
     */
    private val collectorsRegistry: CollectorsRegistry = CollectorsRegistry()

    /**
     * Keeps live heart-rate measurement enabled on its devices and is null when no measurement
     * runs; one instance serves both normal and combined subscriptions.
     */
    private var heartRateTimeoutTask: HeartRateTimeoutTask? = null

    private val mutex: Mutex = Mutex()

    /**
     * Latest device list from the device observer; this same list instance is handed to each
     * heart-rate collector.
     */
    private val devices: MutableList<DeviceInternal> = mutableListOf()

    /**
     * Registered at construction. Each update replaces the list contents in place and then pushes
     * the new states to every running collector.
     */
    private val devicesObserverToken: ObserverToken = deviceManager.devicesObservable.register({
        logD(TAG, "Devices changed:")
        it.forEach { device ->
            logD(TAG, device.toString())
        }
        devices.clear()
        devices.addAll(it)
        dispatchDevicesStatesToCollectors()
    }, false)

    /**
     * Only polling-backed metrics are accepted; any other type, such as HEART_RATE, throws
     * UnsupportedOperationException. For DISTANCE the caller's T must be Distance, because the
     * cast below is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : HealthValue<T>> createPollingTask(request: HealthLiveDataRequest): PollingTask<T> {
        return when (request.type) {
            MetricType.USAGE_TIME,
            MetricType.STEP_COUNT,
            MetricType.ENERGY,
            MetricType.STREAMING_TIME,
            MetricType.AMBIENT_TIME_STATISTICS,
            MetricType.ACTIVITY_LEVEL_TIME,
            -> createCommonPollingTask(request)

            MetricType.DISTANCE -> createDistancePollingTask(request) as PollingTask<T>

            else -> throw UnsupportedOperationException()
        }
    }

    private fun <T : HealthValue<T>> createCommonPollingTask(request: HealthLiveDataRequest): PollingTask<T> {
        return timersFactory.createCommonPollingTask(request)
    }

    /**
     * Uses a distance correcting polling task when any known device needs its distance corrected.
     */
    private fun createDistancePollingTask(request: HealthLiveDataRequest): PollingTask<Distance> {
        // Serial numbers of known devices whose product key needs distance correction. This choice
        // is made once, when the shared result is first created, because the task is then cached
        // in sharedResultRegistry.
        val overrideIds = devices
            .filter { distanceCorrector.needsCorrection(it.productKey) }
            .map { it.serialNumber }
        return if (overrideIds.isEmpty()) {
            createCommonPollingTask(request)
        } else {
            timersFactory.createCorrectDistancePollingTask(request, overrideIds)
        }
    }

    /**
     * Returns the cached polling manager for type, or builds one from request and adds it. The
     * first request's frequency configures the new manager; later subscribers reuse it, and
     * subscribe adjusts its timeout. An entry of another manager class under the same key counts
     * as missing.
     */
    private fun <T : HealthValue<T>> getOrCreateSharedResult(
        request: HealthLiveDataRequest,
        type: TaskType,
    ): SingleTypeSharedResultManager<T> {
        @Suppress("UNCHECKED_CAST")
        var sharedResult = sharedResultRegistry.get(type) as? SingleTypeSharedResultManager<T>
        if (sharedResult == null) {
            val taskType = type
            val increasePollingTimerTask = createPollingTask<T>(request)
            sharedResult = PollingTaskSharedResultManager(request.frequency, liveDataStorageManager, increasePollingTimerTask)
            sharedResultRegistry.add(taskType, sharedResult)
        }
        return sharedResult
    }

    /**
     * Heart-rate variant that wraps the collector for type in a manager cached under type; require
     * throws IllegalArgumentException for any type that is not heart rate.
     */
    private fun getOrCreateSharedResult(
        collector: LiveHeartRateCollector,
        type: TaskType,
    ): HeartRateSharedResultManager {
        require(type.metricType == MetricType.HEART_RATE) { "For MetricType ${type.metricType::class.simpleName} should not be used in this method" }

        var sharedResult = sharedResultRegistry.get(type) as? HeartRateSharedResultManager
        if (sharedResult == null) {
            val taskType = type
            sharedResult = HeartRateSharedResultManager(collector)
            sharedResultRegistry.add(taskType, sharedResult)
        }
        return sharedResult
    }

    /**
     * Returns the ambient-time wrapper cached under the Single type. A new wrapper is built around
     * the manager under the Multiple key, so it shares polling with streaming time.
     */
    private fun getOrCreateAmbientTimeSharedResult(
        request: HealthLiveDataRequest,
        type: TaskType,
    ): AmbientTimeSharedResultManager {
        val sharedResult = sharedResultRegistry.get(type) as? AmbientTimeSharedResultManager
        if (sharedResult == null) {
            val taskType = type
            return AmbientTimeSharedResultManager(getOrCreateSharedResult(request, type.adjustToMultiTaskType()))
                .also { sharedResultRegistry.add(taskType, it) }
        }
        return sharedResult
    }

    /**
     * Same pattern as the ambient-time variant: the wrapper is cached under the Single
     * streaming-time key, while its polling comes from the shared Multiple key.
     */
    private fun getOrCreateStreamingTimeSharedResult(
        request: HealthLiveDataRequest,
        type: TaskType,
    ): StreamingTimeSharedResultManager {
        val sharedResult = sharedResultRegistry.get(type) as? StreamingTimeSharedResultManager
        if (sharedResult == null) {
            val taskType = type
            return StreamingTimeSharedResultManager(getOrCreateSharedResult(request, type.adjustToMultiTaskType()))
                .also { sharedResultRegistry.add(taskType, it) }
        }
        return sharedResult
    }

    private fun createUUID(): UUID =
        UUID.randomUUID()

    /**
     * Decides whether the running measurement can serve taskType. A normal measurement serves both
     * kinds and a combined one serves combined requests, while a normal request that finds only a
     * combined measurement restarts it on the given devices. Returns CommunicationFailure when a
     * needed start fails, otherwise null.
     */
    private fun configureHeartRateMeasurement(
        taskType: TaskType,
        devices: List<DeviceInfo>,
    ): HealthError? {
        val timeoutTask = heartRateTimeoutTask
        val job = if (timeoutTask != null) {
            val heartRateTimerTaskCombined = timeoutTask.isCombined
            if (!heartRateTimerTaskCombined || taskType.isCombined) {
                true
            } else {
                stopHeartRateMeasurement()
                startHeartRateMeasurement(devices, taskType.isCombined)
            }
        } else {
            startHeartRateMeasurement(devices, taskType.isCombined)
        }

        return if (!job) {
            HealthError.CommunicationFailure(
                HealthError.CommunicationFailureReason.OperationFailure("An error occurred while requesting start of emission of live HR values."),
            )
        } else {
            null
        }
    }

    /**
     * Synchronize access with [mutex] and call this function when there are no subscriptions for heart rate.
     */
    private fun checkAndStopHeartRateTimeoutTask() {
        // Remaining normal subscriptions keep the current measurement as it is. When only combined
        // ones remain, measurement restarts on the phone-ear alone, and when none remain it stops.
        // Throws NoPhoneEarDeviceException if combined subscriptions remain but no phone-ear is
        // connected.
        val minPeriodSubscriptionNormal =
            getMinPeriodSubscriptionBy(TaskType.Single(MetricType.HEART_RATE, false))
        val minPeriodSubscriptionCombined =
            getMinPeriodSubscriptionBy(TaskType.Single(MetricType.HEART_RATE, true))
        if (minPeriodSubscriptionNormal == null) {
            if (minPeriodSubscriptionCombined != null) {
                deviceManager.connectedPhoneEar?.let {
                    val combinedDevicesInfo = listOf(it)
                    stopHeartRateMeasurement()
                    startHeartRateMeasurement(combinedDevicesInfo, true)
                }
                    ?: throw NoPhoneEarDeviceException()
            } else {
                stopHeartRateMeasurement()
            }
        }
    }

    /**
     * Removes and stops the collector for type; does nothing if none is registered.
     */
    private fun discardHeartRateCollecting(type: TaskType) {
        logD(TAG, "Live HeartRate notifications collecting STOPPED, combined = ${type.isCombined}")
        collectorsRegistry.remove(type)?.stopCollecting()
    }

    /**
     * Called from the device observer so that running collectors see the latest device states.
     */
    private fun dispatchDevicesStatesToCollectors() {
        collectorsRegistry
            .state.values
            .forEach { it.setDeviceStates(devices) }
    }

    /**
     * Synchronize access with [mutex]. Returns the subscription task of [type] with the shortest period.
     */
    private fun getMinPeriodSubscriptionBy(type: TaskType): SubscriptionTask<*, *>? {
        // Returns null when no task of type is registered; callers use the returned task's period
        // as the shared manager's timeout.
        return subscriptionTasksRegistry
            .state.values
            .filter { it.type == type }
            .minByOrNull { it.period }
    }

    /**
     * You need to call this within a mutex scope.
     */
    private fun notifyAllSubscribersWithError(error: HealthError) {
        // Only reports the error; the tasks stay registered until cancelAllSubscriptions runs.
        subscriptionTasksRegistry.state.values.forEach { task ->
            task.dispatchError(error)
        }
    }

    /**
     * You need to call this within a mutex scope.
     */
    private fun onCancelAmbientOrStreamingTime(type: TaskType) {
        // Pairs the cancelled type with its counterpart (ambient with streaming, same combined
        // flag) because both feed the one Multiple polling manager; other metrics throw
        // UnsupportedOperationException.
        val (main: TaskType, sub: TaskType) =
            when (type.metricType) {
                MetricType.STREAMING_TIME -> {
                    TaskType.Single(MetricType.AMBIENT_TIME_STATISTICS, type.isCombined) to type
                }

                MetricType.AMBIENT_TIME_STATISTICS -> {
                    type to TaskType.Single(MetricType.STREAMING_TIME, type.isCombined)
                }

                else -> {
                    throw UnsupportedOperationException("This method is not intended for MetricType ${type.metricType::class.simpleName}")
                }
            }

        // The shared poller stops only when neither metric has subscriptions left. Otherwise its
        // timeout becomes the shortest remaining period: ambient tasks at 10 and streaming tasks
        // at 5 give 5.
        val subscriptions = listOfNotNull(
            getMinPeriodSubscriptionBy(main),
            getMinPeriodSubscriptionBy(sub),
        )

        @Suppress("UNCHECKED_CAST")
        val sharedResult =
            sharedResultRegistry.get(type.adjustToMultiTaskType()) as SharedLiveResultManager<*, *>?

        if (subscriptions.isEmpty()) {
            sharedResult?.cancel()
        } else {
            sharedResult?.updateTimeout(
                subscriptions.minOf { it.period },
            )
        }
    }

    /**
     * You need to call this within a mutex scope.
     */
    private fun onCancelHeartRate(type: TaskType) {
        // Tear-down runs only after the last subscription of this exact type is gone. The manager
        // is removed and cancelled, the collector stopped, and then device measurement is
        // re-evaluated for whatever combined or normal subscriptions remain.
        if (getMinPeriodSubscriptionBy(type) == null) {
            @Suppress("UNCHECKED_CAST")
            sharedResultRegistry.remove(type).let { it as SharedLiveResultManager<*, *>? }?.cancel()
            discardHeartRateCollecting(type)
            checkAndStopHeartRateTimeoutTask()
        }
    }

    /**
     * You need to call this within a mutex scope.
     */
    private fun onCancelSubscriptionTask(type: TaskType) {
        // Cancels the shared result once no task of type remains; otherwise its timeout is set to
        // the shortest remaining period, so remaining periods of 10 and 30 give 10.
        val subscriptionTaskOwner = getMinPeriodSubscriptionBy(type)
        @Suppress("UNCHECKED_CAST")
        (sharedResultRegistry.get(type) as SharedLiveResultManager<*, *>?).also {
            if (subscriptionTaskOwner == null) {
                it?.cancel()
            } else {
                it?.updateTimeout(subscriptionTaskOwner.period)
            }
        }
    }

    /**
     * Single-shot requests run once, immediately. Others start at once and repeat with a fixed
     * delay of periodMillis between runs.
     */
    private fun schedule(timer: Timer, task: HealthPeriodicalTask) {
        if (task.request.isSingleShot) {
            timer.schedule(task.task, 0L)
        } else {
            timer.schedule(
                task.task,
                0L, task.periodMillis,
            )
        }
    }

    private fun HealthPeriodicalTask.scheduleOn(timer: Timer) {
        schedule(timer, this)
    }

    @Throws(NoPhoneEarDeviceException::class)
    private fun <T : HealthValue<T>> scheduleHeartRateSubscriptionTask(
        taskType: TaskType,
        subscription: Subscription<T>,
        request: HealthLiveDataRequest,
    ): Result<UUID> {
        // Ensures that a collector and, if needed, device measurement exist for taskType before
        // the shared result is built from that collector; a failed start is returned as Failure
        // and nothing is scheduled.
        val error = handleHearRateSubscription(taskType)
        if (error != null) {
            return Result.Failure(error)
        }
        // A Failure here means no collector is registered for taskType even after the setup above.
        return collectorsRegistry.get(taskType)
            ?.let { getOrCreateSharedResult(it, taskType) }
            ?.let { Result.Success(scheduleSubscriptionTask(it, subscription, request)) }
            ?: Result.Failure(HealthError.InternalFailure("No collector found for observing live heart rate"))
    }

    /**
     * Synchronize access with [mutex] and call this function when a subscription task is being created.
     *
     * After successfully scheduling subscription task, it is being saved in [subscriptionTasksRegistry]
     *
     * @return [UUID] of created subscription
     */
    private fun <T : HealthValue<T>> scheduleSubscriptionTask(
        sharedResult: SharedLiveResultManager<*, *>,
        subscription: Subscription<T>,
        request: HealthLiveDataRequest,
    ): UUID {
        // The UUID is created first so the task's unsubscribe closure can remove it through
        // cancel(uuid). That call locks mutex itself, and kotlinx Mutex is not reentrant, so the
        // closure must not run while mutex is held.
        val uuid = createUUID()
        val subscriptionTask =
            timersFactory.createSubscriptionTask(sharedResult, subscription, request) {
                cancel(uuid)
            }
        // All subscription tasks share timerProvider.subscriptionTimer.
        subscriptionTask.scheduleOn(timerProvider.subscriptionTimer)
        return subscriptionTasksRegistry.add(uuid, subscriptionTask)
    }

    private fun startHeartRateCollector(type: TaskType, devices: List<DeviceInfo>) {
        logD(TAG, "Live HeartRate notifications collecting STARTED, combined = ${type.isCombined}")
        // Gets both the live device list, which the observer keeps current, and the devices the
        // measurement was started on.
        val collector = LiveHeartRateCollector(coroutineDispatcher, this.devices, dataCoordinator, devices)
        collector.startCollecting()
        collectorsRegistry.add(type, collector)
    }

    @Throws(NoPhoneEarDeviceException::class)
    private fun handleHearRateSubscription(taskType: TaskType): HealthError? {
        // Setup happens only once per TaskType; later subscriptions reuse the existing collector
        // and measurement.
        val heartRateSubscribtion = collectorsRegistry.get(taskType)
        if (heartRateSubscribtion == null) {

            // Combined requests target only the connected phone-ear and throw
            // NoPhoneEarDeviceException without one; normal requests use
            // deviceManager.devicesInfo.
            val devices = if (taskType.isCombined) {
                deviceManager.connectedPhoneEar?.let {
                    listOf(it)
                }
                    ?: throw NoPhoneEarDeviceException()
            } else {
                deviceManager.devicesInfo
            }

            val error = configureHeartRateMeasurement(
                taskType,
                devices,
            )
            // On failure the collector is not started, so the next subscribe of this type repeats
            // the whole setup.
            if (error != null) {
                return error
            }

            startHeartRateCollector(taskType, devices)
        }
        return null
    }

    /**
     * Returns true when at least one device accepted the enable request, and only then creates and
     * schedules the timeout task, overwriting the field. Each caller first stops any running task,
     * or calls this only when none exists.
     */
    private fun startHeartRateMeasurement(devices: List<DeviceInfo>, combined: Boolean): Boolean {
        logD(TAG, "HeartRate measurement action send TimerTask STARTED")
        val success =
            dataCoordinator.enableLiveHeartRateMeasurements(
                30,
                devices,
            ).isAnySuccess()

        if (success) {
            heartRateTimeoutTask =
                HeartRateTimeoutTask(
                    timeout = 30,
                    dataCoordinator = dataCoordinator,
                    devices = devices,
                    isCombined = combined,
                )
                    .also {
                        // First run after 25 seconds, then every 25 seconds at a fixed rate on the
                        // dedicated heart-rate timer.
                        timerProvider.heartRateMeasurementsTimer.scheduleAtFixedRate(
                            it,
                            HEART_RATE_TIMEOUT_TASK_PERIOD_MILLIS,
                            HEART_RATE_TIMEOUT_TASK_PERIOD_MILLIS,
                        )
                    }
        }

        return success
    }

    /**
     * Disables measurement on the same devices it was enabled on, then clears the field; does
     * nothing when no measurement is running.
     */
    private fun stopHeartRateMeasurement() {
        logD(TAG, "HeartRate measurement action send TimerTask STOPPED")
        heartRateTimeoutTask?.let {
            it.cancel()
            dataCoordinator.disableLiveHeartRateMeasurements(it.devices)
            heartRateTimeoutTask = null
        }
    }

    /**
     * Tears down in order: subscription tasks, shared managers, collectors, then device
     * measurement. Each registry is cleared only after its loop has walked it.
     */
    private fun cancelAllSubscriptions() {
        logD(TAG, "Cancelling all current subscriptions.")
        // Cancel all subscription tasks
        subscriptionTasksRegistry.state.forEach { (id, subscription) ->
            subscription.cancel()
            logD(TAG, "Subscription: $id was cancelled.")
        }
        subscriptionTasksRegistry.clear()

        // Cancel all shared results
        sharedResultRegistry.state.forEach { (id, result) ->
            result.cancel()
            logD(TAG, "Shared result manager for metric type: $id was cancelled.")
        }
        sharedResultRegistry.clear()

        // Cancel all live heart rate collectors
        collectorsRegistry.state.forEach { (id, collector) ->
            collector.stopCollecting()
            logD(TAG, "Live heart rate collector for metric type: $id was stopped.")
        }
        collectorsRegistry.clear()

        stopHeartRateMeasurement()
    }

    /**
     * After this call the device list and the collectors' device states stop updating.
     */
    fun stopDevicesObserving() {
        devicesObserverToken.unregister()
    }

    @Throws(NoPhoneEarDeviceException::class)
    suspend fun <T : HealthValue<T>> subscribe(
        subscription: Subscription<T>,
        request: HealthLiveDataRequest,
    ): Result<UUID> {
        mutex.withLock {
            // Subscriptions are keyed by metric type and combined flag. Heart rate takes its own
            // collector-based path and may throw NoPhoneEarDeviceException for combined requests.
            val taskType = TaskType.Single(request.type, request.isCombined)
            if (request.type == MetricType.HEART_RATE) {
                return scheduleHeartRateSubscriptionTask(taskType, subscription, request)
            } else {
                val sharedResult: SharedLiveResultManager<*, *> =
                    when (request.type) {
                        MetricType.STREAMING_TIME ->
                            getOrCreateStreamingTimeSharedResult(
                                request,
                                taskType,
                            )

                        MetricType.AMBIENT_TIME_STATISTICS ->
                            getOrCreateAmbientTimeSharedResult(
                                request,
                                taskType,
                            )

                        else -> getOrCreateSharedResult<T>(request, taskType)
                    }

                // The manager's timeout is lowered only for the first task of the type or when
                // this request's frequency is below every existing period. With tasks at 10, a new
                // request at 5 sets 5, while one at 20 leaves 10.
                val period = getMinPeriodSubscriptionBy(taskType)

                if (period == null || request.frequency < period.period) {
                    sharedResult.updateTimeout(request.frequency)
                }
                val uuid = scheduleSubscriptionTask(sharedResult, subscription, request)
                return Result.Success(uuid)
            }
        }
    }

    suspend fun cancel(subscriber: UUID): SubscriptionTask<*, *>? {
        mutex.withLock {
            // Removing first means a repeated cancel of the same UUID returns null and changes
            // nothing, and the per-metric cleanup sees only the tasks that remain.
            val subscription = subscriptionTasksRegistry.remove(subscriber)

            subscription?.let {
                it.cancel()
                val type = it.type
                when (type.metricType) {
                    MetricType.STREAMING_TIME,
                    MetricType.AMBIENT_TIME_STATISTICS,
                    -> onCancelAmbientOrStreamingTime(type)

                    MetricType.HEART_RATE -> onCancelHeartRate(type)
                    else -> onCancelSubscriptionTask(type)
                }
            }
            return subscription
        }
    }

    suspend fun cancelAllCurrentSubscriptions(error: HealthError) {
        mutex.withLock {
            // Subscribers receive the error while their tasks are still registered, before
            // everything is cancelled.
            notifyAllSubscribersWithError(error)

            cancelAllSubscriptions()
        }
    }

    /**
     * Test accessors return the internal registries and the timeout task themselves.
     */
    @VisibleForTesting
    fun getSharedResultRegistry(): SharedResultRegistry = sharedResultRegistry

    @VisibleForTesting
    fun getSubscriptionTasksRegistry(): SubscriptionTasksRegistry = subscriptionTasksRegistry

    @VisibleForTesting
    fun getCollectorsRegistry(): CollectorsRegistry = collectorsRegistry

    @VisibleForTesting
    fun getHeartRateTimeoutTask(): HeartRateTimeoutTask? = heartRateTimeoutTask
}
