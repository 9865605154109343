/*
 * Answers each distance live-value tick with stored ambient-time totals instead of the live
 * numbers. The base SubscriptionTask calls taskRun with one live result per device. The task then
 * asks its own AmbientTimeStatisticsServiceImpl for totals from the request start to the end of
 * today, blocking until they return. It emits one entry per device key of the live map and, for
 * single-shot requests, unsubscribes after that first emission.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.ambienttime.AmbientTimeStatisticsServiceImpl
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.AmbientTimeSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.utils.DateTimeUtils
import kotlinx.coroutines.runBlocking
import java.util.Date

private const val TAG = "AmbientTimeLiveValueTT"

internal class AmbientTimeLiveValueTimerTask(
    sharedResult: AmbientTimeSharedResultManager,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<AmbientTimeStatistics>,
    unsubscribeClosure: suspend () -> Unit,
) : SubscriptionTask<AmbientAndStreamingTime, AmbientTimeStatistics>(
    sharedResult,
    deviceManager,
    coordinator,
    subscription,
    unsubscribeClosure,
    request
) {

    /**
     * Built from the same device manager and coordinator passed to the base class, plus the
     * feature handler the base class does not take.
     */
    private val ambientTimeService = AmbientTimeStatisticsServiceImpl(
        deviceManager = deviceManager,
        coordinator = coordinator,
        featuresHandler = featuresHandler
    )

    override fun taskRun(
        liveResult: Map<DeviceInfo, Result<LiveValueInternal<AmbientTimeStatistics>>>
    ) {
        // The range ends at the end of the current day, so the total counts everything stored for
        // today; the start comes from the subscription request.
        val dataRequestEnd = DateTimeUtils.getEndOfDay(Date())
        val dataRequest = HealthDataRequest.Builder(
            healthMetricType = request.type
        ).setTimeRange(
            from = request.from,
            to = dataRequestEnd
        ).build()
        // runBlocking stalls the thread running taskRun until the total is read.
        val persistedResult = runBlocking {
            ambientTimeService.total(
                request = dataRequest,
                isCombined = request.isCombined
            )
        }

        logLiveResults(liveResult, TAG)
        logPersistedResult(persistedResult, TAG)
        subscription.onNext(liveResult.mapValues { entry ->
            val device = entry.key
            // The live value decides only which Result branch is kept; the payload is the stored
            // total for that device, or AmbientTimeStatistics.INITIAL if the total map lacks it,
            // and devices missing from liveResult get no entry at all.
            entry.value.map { value -> LiveValue(persistedResult[device] ?: AmbientTimeStatistics.INITIAL) }
        })
        if (request.isSingleShot) {
            // The closure is a suspend function, so it is run with runBlocking here, after onNext
            // has already delivered the one value.
            runBlocking { unsubscribeClosure() }
        }
    }
}
