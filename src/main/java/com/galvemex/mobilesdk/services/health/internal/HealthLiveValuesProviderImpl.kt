/*
 * Adapts the health component's live-value API to the SDK's HealthLiveValuesProvider contract. Two
 * enum mappings translate metrics in each direction. toSdkLiveValues turns per-device component
 * results into SDK AsyncResults. The provider keeps two observables of supported metrics per
 * paired device, fed by listeners on HealthCompLiveValues and restricted to
 * serviceImpl.devicesToUse. getLiveValue makes a one-shot read. startObservingLiveValue returns a
 * fresh SDK UUID and records the component's own observation UUID in liveValuesData, so later stop
 * calls can translate it. Observations are stopped when the service reaches STOPPING or STOPPED,
 * or when dispose is called.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.model.LiveValue
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.health.HealthLiveValuesMetric
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.utils.observable.ObserverToken
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.internal.getTAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.health.DeviceInfo
import mpj.domain.msdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthLiveValuesProvider
import com.galvemex.mobilesdk.services.health.HealthValue
import com.galvemex.mobilesdk.services.health.LiveValueEvent
import java.util.ArrayList
import java.util.Date
import java.util.UUID

/**
 * Maps each SDK metric to the component metric of the same meaning. The when is used as an
 * expression over an enum, so adding a constant requires a new branch here.
 */
internal fun HealthLiveValuesMetric.toCompMetric(): MetricType = when (this) {
    HealthLiveValuesMetric.STEP_COUNT -> MetricType.STEP_COUNT
    HealthLiveValuesMetric.USAGE_TIME -> MetricType.USAGE_TIME
    HealthLiveValuesMetric.DISTANCE -> MetricType.DISTANCE
    HealthLiveValuesMetric.HEART_RATE -> MetricType.HEART_RATE
    HealthLiveValuesMetric.ENERGY -> MetricType.ENERGY
    HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
    HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS -> MetricType.AMBIENT_TIME_STATISTICS
    HealthLiveValuesMetric.STREAMING_TIME -> MetricType.STREAMING_TIME
}

/**
 * Reverse mapping used when reporting supported metrics. HealthFeatureLive.AMBIENT_TIME becomes
 * AMBIENT_TIME_STATISTICS, the only branch whose names differ.
 */
fun HealthFeatureLive.toSdkHealthLiveValuesMetric(): HealthLiveValuesMetric = when (this) {
    HealthFeatureLive.STEP_COUNT -> HealthLiveValuesMetric.STEP_COUNT
    HealthFeatureLive.USAGE_TIME -> HealthLiveValuesMetric.USAGE_TIME
    HealthFeatureLive.DISTANCE -> HealthLiveValuesMetric.DISTANCE
    HealthFeatureLive.HEART_RATE -> HealthLiveValuesMetric.HEART_RATE
    HealthFeatureLive.ENERGY -> HealthLiveValuesMetric.ENERGY
    HealthFeatureLive.ACTIVITY_LEVEL_TIME -> HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME
    HealthFeatureLive.AMBIENT_TIME -> HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS
    HealthFeatureLive.STREAMING_TIME -> HealthLiveValuesMetric.STREAMING_TIME
}

/**
 * Rekeys each component DeviceInfo to its SDK form and wraps each component Result as an
 * AsyncResult holding the converted value. The cast to E is unchecked, so the caller's E must
 * match the metric's value type; a mismatch is not detected here.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T: com.galvemex.health.model.log.HealthValue<T>, E: com.galvemex.mobilesdk.services.health.HealthValue> Map<com.galvemex.health.model.DeviceInfo, com.galvemex.health.common.Result<LiveValue<T>>>.toSdkLiveValues(): Map<com.galvemex.mobilesdk.services.health.DeviceInfo, AsyncResult<E, SMError>> =
    mapKeys { (deviceInfo, _) -> deviceInfo.toSdkDeviceInfo() }.mapValues { (_, result) -> result.toAsyncResult { healthResult -> healthResult.value.toSdkHealthValue() as E } }

/**
 * getLiveValue and startObservingLiveValue run inside syncCond on the service's handler. Both
 * reject a disposed service by throwing and a non-running one by returning a failure.
 */
internal class HealthLiveValuesProviderImpl(
    private val serviceImpl: HealthServiceImpl,
    private val healthCompLiveValues: HealthCompLiveValues
) : HealthLiveValuesProvider {

    private val handler = serviceImpl.handler
    private val logger = serviceImpl.logger
    /**
     * Keyed by the UUID handed to callers. Each entry holds the component's observation UUID and
     * the metric, and entries are added only for observations whose start succeeded.
     */
    private val liveValuesData: MutableMap<UUID, LiveValueMetaData> = mutableMapOf()

    /**
     * Starts empty and is replaced as a whole each time the component reports.
     * toSdkDeviceSupportedMetrics decides which devices appear.
     */
    override val devicesSupportedMetrics: Observable<Map<PairedDevice, Set<HealthLiveValuesMetric>>> =
        Observable(emptyMap<PairedDevice, Set<HealthLiveValuesMetric>>(), handler, logger)
    /**
     * Kept so dispose can unregister the component listener and null it.
     */
    private var devicesSupportedMetricsObserverToken: ObserverToken? = null

    override val devicesSupportedMetricsInLatestVersion: Observable<Map<PairedDevice, Set<HealthLiveValuesMetric>>> =
        Observable(emptyMap<PairedDevice, Set<HealthLiveValuesMetric>>(), handler, logger)
    private var devicesSupportedMetricsInLatestVersionObserverToken: ObserverToken? = null

    init {
        registerDevicesSupportedMetricsObserver()
        registerDevicesSupportedMetricsInLatestVersionObserver()
        // Live values cannot outlive the service, so drop them once it stops
        serviceImpl.serviceState.register({ state ->
            if (state == ServiceState.STOPPING || state == ServiceState.STOPPED) {
                // Stops every component observation and forgets all SDK IDs. A later
                // stopObservingLiveValue with one of those IDs finds no entry and has no further
                // effect.
                stopAllLiveValues()
            }
        })
    }

    /**
     * T only fixes the component value type the subscription is typed with. E is the SDK value
     * type the caller's callback receives.
     */
    private inline fun <
        reified T : com.galvemex.health.model.log.HealthValue<T>,
        E : HealthValue
    > getSubscriptionForGetLiveValue(
        noinline callback: (Map<DeviceInfo, AsyncResult<E, SMError>>) -> Unit
    ): Subscription<T> {
        return GetLiveValueSubscription(callback)
    }

    private inline fun <
        reified T : com.galvemex.health.model.log.HealthValue<T>,
        E : HealthValue
    > getSubscriptionForStartObserving(
        noinline callback: (LiveValueEvent<E>) -> Unit,
        uuid: UUID
    ): Subscription<T> {
        return StartObservingSubscription(callback, uuid)
    }

    private fun registerDevicesSupportedMetricsInLatestVersionObserver() {
        devicesSupportedMetricsInLatestVersionObserverToken =
            healthCompLiveValues.devicesSupportedLiveMetricsInLatestVersion.register({
                // Each component update replaces the whole SDK map rather than merging into it.
                devicesSupportedMetricsInLatestVersion.value = it.toSdkDeviceSupportedMetrics()
            })
    }

    private fun registerDevicesSupportedMetricsObserver() {
        devicesSupportedMetricsObserverToken =
            healthCompLiveValues.devicesSupportedLiveMetrics.register({
                devicesSupportedMetrics.value = it.toSdkDeviceSupportedMetrics()
            })
    }

    /**
     * Each key is stopped while its entry is still in the map, because stopObservingCompLiveValue
     * looks up the component UUID there. The map is cleared only afterwards.
     */
    private fun stopAllLiveValues() {
        liveValuesData.keys.forEach {
            stopObservingCompLiveValue(it)
        }
        liveValuesData.clear()
    }

    private fun stopObservingCompLiveValue(uuid: UUID) {
        syncCond(handler) {
            serviceImpl.throwIfDisposed("Exception while stopObservingLiveValue(), reason: service is disposed")
            // An unknown or already removed SDK UUID ends the block without calling the component,
            // so stopping twice has no further effect.
            val compUuid = liveValuesData[uuid]?.compUuid ?: return@syncCond
            healthCompLiveValues.stopLiveValueObserving(compUuid)
        }
    }

    private fun Map<com.galvemex.health.model.DeviceInfo, Set<HealthFeatureLive>>.toSdkDeviceSupportedMetrics():
        Map<PairedDevice, Set<HealthLiveValuesMetric>> {

        // Keeps only component devices whose serial number matches one in serviceImpl.devicesToUse
        // and rekeys them to that PairedDevice. For example, component entries for serials "A" and
        // "B" with devicesToUse holding only "A" yield a single entry keyed by paired device "A",
        // with its features mapped to SDK metrics. If two component devices share a serial,
        // mapKeys keeps only the later one.
        return filter { (compDeviceInfo: com.galvemex.health.model.DeviceInfo, _: Set<HealthFeatureLive>) ->
            val serialNumbers = ArrayList<String>()
            // The serial list is rebuilt from devicesToUse for every entry, so each check reads
            // the list as it is at that moment.
            for (deviceInfo in serviceImpl.devicesToUse) {
                serialNumbers.add(deviceInfo.serialNumber)
            }
            serialNumbers.contains(compDeviceInfo.serialNumber)
        }.mapKeys { (compDeviceInfo: com.galvemex.health.model.DeviceInfo, _: Set<HealthFeatureLive>) ->
            serviceImpl.devicesToUse.first { it.serialNumber == compDeviceInfo.serialNumber }
        }.mapValues { (_, metricsLiveValuesFeatures: Set<HealthFeatureLive>) ->
            metricsLiveValuesFeatures.map { it.toSdkHealthLiveValuesMetric() }.toSet()
        }
    }

    /**
     * Stops observations before unregistering the listeners. The tokens are nulled, so a second
     * call skips the unregister.
     */
    internal fun dispose() {
        stopAllLiveValues()

        devicesSupportedMetricsObserverToken?.unregister()
        devicesSupportedMetricsObserverToken = null

        devicesSupportedMetricsInLatestVersionObserverToken?.unregister()
        devicesSupportedMetricsInLatestVersionObserverToken = null
    }

    override fun <T : HealthValue> getLiveValue(
        metric: HealthLiveValuesMetric,
        startDate: Date?,
        mode: HealthDataGroupingMode,
        event: (Map<DeviceInfo, AsyncResult<T, SMError>>) -> Unit
    ): Result<Unit, SMError> {
        return syncCond(handler) {
            serviceImpl.throwIfDisposed("Exception while getLiveValue(), reason: service is disposed")
            // Only RUNNING is accepted. Any other state yields an InvalidState failure and the
            // component is never called.
            if (serviceImpl.serviceState.value != ServiceState.RUNNING) {
                logger.debug(getTAG(),"Failed to getLiveValue(), reason: service not running")
                return@syncCond Result.Failure<Unit, SMError>(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState(
                            "Failed to getLiveValue(), reason: service not running"
                        )
                    )
                )
            }

            // Picks the subscription typed with the component value class for the metric. The T
            // chosen by the caller must agree with this choice.
            val subscription = when (metric) {
                HealthLiveValuesMetric.STEP_COUNT -> getSubscriptionForGetLiveValue<
                    com.galvemex.health.model.log.StepCount
                    , T
                >(event)
                HealthLiveValuesMetric.USAGE_TIME -> getSubscriptionForGetLiveValue<
                    com.galvemex.health.model.log.WearingTime
                        , T
                >(event)
                HealthLiveValuesMetric.DISTANCE -> getSubscriptionForGetLiveValue<
                    com.galvemex.health.model.log.Distance
                        , T
                >(event)
                HealthLiveValuesMetric.HEART_RATE -> getSubscriptionForGetLiveValue<
                    com.galvemex.health.model.log.HeartRate
                        , T
                >(event)
                HealthLiveValuesMetric.ENERGY -> getSubscriptionForGetLiveValue<
                    com.galvemex.health.model.log.Energy
                        , T
                >(event)
                HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME -> getSubscriptionForGetLiveValue<
                    com.galvemex.health.model.log.ActivityLevelTime
                        , T
                >(event)
                HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS -> getSubscriptionForGetLiveValue<
                    com.galvemex.health.model.log.AmbientTimeStatistics
                        , T
                >(event)
                HealthLiveValuesMetric.STREAMING_TIME -> getSubscriptionForGetLiveValue<
                    com.galvemex.health.model.log.StreamingTime
                            , T
                    >(event)
            }

            // With a null startDate, the overload that takes no date is used, leaving the starting
            // point to the component.
            val error = if (startDate != null) {
                healthCompLiveValues.getLiveValue(
                    startDate,
                    mode.toHealthIsCombined(),
                    metric.toCompMetric(),
                    subscription
                )
            } else {
                healthCompLiveValues.getLiveValue(
                    mode.toHealthIsCombined(),
                    metric.toCompMetric(),
                    subscription
                )
            }

            // A null error from the component means the request was accepted. Otherwise the error
            // is converted to an SMError failure.
            return@syncCond error?.let {
                Result.Failure(it.toSMError())
            } ?: Result.Success(Unit)
        }
    }

    override fun <T : HealthValue> startObservingLiveValue(
        metric: HealthLiveValuesMetric,
        startDate: Date?,
        readIntervals: Int,
        mode: HealthDataGroupingMode,
        event: (LiveValueEvent<T>) -> Unit
    ): Result<UUID, SMError> {
        return syncCond(handler) {
            serviceImpl.throwIfDisposed("Exception while startObservingLiveValue(), reason: service is disposed")
            // Same state gate as getLiveValue. No ID is generated and nothing is recorded when the
            // service is not running.
            if (serviceImpl.serviceState.value != ServiceState.RUNNING) {
                logger.debug(getTAG(),"Failed to start observing live value, reason: service not running")
                return@syncCond Result.Failure<UUID, SMError>(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState(
                            "Failed to start observing live value, reason: service not running"
                        )
                    )
                )
            }

            // Created before the request, so the subscription can tag events with the same ID the
            // caller receives.
            val sdkUuid = UUID.randomUUID()

            val builder = HealthLiveDataRequest.Builder(
                metric.toCompMetric()
            )
            builder.setIsCombined(mode.toHealthIsCombined())
            // readIntervals is passed on as the frequency, converted to a double; for example, 5
            // becomes 5.0.
            builder.setFrequency(readIntervals.toDouble())
            startDate?.let { builder.setFrom(it) }

            healthCompLiveValues.startLiveValueObserving(
                builder.build(),
                when (metric) {
                    HealthLiveValuesMetric.STEP_COUNT -> getSubscriptionForStartObserving<
                        com.galvemex.health.model.log.StepCount
                            , T
                    >(event, sdkUuid)
                    HealthLiveValuesMetric.USAGE_TIME -> getSubscriptionForStartObserving<
                        com.galvemex.health.model.log.WearingTime
                            , T
                    >(event, sdkUuid)
                    HealthLiveValuesMetric.DISTANCE -> getSubscriptionForStartObserving<
                        com.galvemex.health.model.log.Distance
                            , T
                    >(event, sdkUuid)
                    HealthLiveValuesMetric.HEART_RATE -> getSubscriptionForStartObserving<
                        com.galvemex.health.model.log.HeartRate
                            , T
                    >(event, sdkUuid)
                    HealthLiveValuesMetric.ENERGY -> getSubscriptionForStartObserving<
                        com.galvemex.health.model.log.Energy
                            , T
                    >(event, sdkUuid)
                    HealthLiveValuesMetric.ACTIVITY_LEVEL_TIME -> getSubscriptionForStartObserving<
                        com.galvemex.health.model.log.ActivityLevelTime
                            , T
                    >(event, sdkUuid)
                    HealthLiveValuesMetric.AMBIENT_TIME_STATISTICS -> getSubscriptionForStartObserving<
                        com.galvemex.health.model.log.AmbientTimeStatistics
                            , T
                        >(event, sdkUuid)
                    HealthLiveValuesMetric.STREAMING_TIME -> getSubscriptionForStartObserving<
                            com.galvemex.health.model.log.StreamingTime
                                , T
                            >(event, sdkUuid)
                }
            ).toSdkResult { it }.let { result ->
                when (result) {
                    is Result.Success<*, SMError> ->
                        Result.Success<UUID, SMError>(sdkUuid).also {
                            // Recorded only on success. result.result is the component's
                            // observation UUID, which stopObservingCompLiveValue needs later. On
                            // failure the generated sdkUuid is simply discarded.
                            liveValuesData[sdkUuid] = LiveValueMetaData(
                                result.result as UUID,
                                metric
                            )
                        }
                    is Result.Failure<*, SMError> -> Result.Failure<UUID, SMError>(result.error)
                }
            }
        }
    }

    /**
     * Stops the component observation first, because that step reads the entry that the next line
     * removes.
     */
    override fun stopObservingLiveValue(id: UUID) {
        stopObservingCompLiveValue(id)
        liveValuesData.remove(id)
    }
}
