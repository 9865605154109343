/*
 * Serves distance live subscriptions the same way: each tick emits stored distance totals in place
 * of the live values. When the base SubscriptionTask hands taskRun the per-device live results,
 * the task reads totals through a MetricService from the request start to the end of today and
 * blocks until they return. Each device key in the live map gets its stored total or
 * Distance.INITIAL. A single-shot request is unsubscribed right after that emission.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.MetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.SingleTypeSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.Distance
import com.galvemex.health.utils.DateTimeUtils
import kotlinx.coroutines.runBlocking
import java.util.Date

private const val TAG = "DistanceLiveValueTT"

internal class DistanceLiveValueTimerTask(
    sharedResult: SingleTypeSharedResultManager<Distance>,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<Distance>,
    unsubscribeClosure: suspend () -> Unit,
) : SubscriptionTask<Distance, Distance>(
    sharedResult,
    deviceManager,
    coordinator,
    subscription,
    unsubscribeClosure,
    request
) {
    /**
     * A generic MetricService typed to Distance, built from the same device manager and
     * coordinator as the base class plus the feature handler.
     */
    private val distanceService = MetricService<Distance>(deviceManager, coordinator, featuresHandler)

    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<Distance>>>) {
        // Ending the range at the end of today makes the total include every stored entry of the
        // current day.
        val dataRequestEnd = DateTimeUtils.getEndOfDay(Date())
        val dataRequest = HealthDataRequest.Builder(
            healthMetricType = request.type
        ).setTimeRange(
            from = request.from,
            to = dataRequestEnd
        ).build()

        // Blocks the calling thread until the service returns totals keyed by device; isCombined
        // is passed straight from the request.
        val persistedResult = runBlocking {
            distanceService.total(
                request = dataRequest,
                isCombined = request.isCombined
            )
        }
        logD(TAG, "Received live values for ${request.type}")

        logLiveResults(liveResult, TAG)
        logPersistedResult(persistedResult, TAG)
        subscription.onNext(liveResult.mapValues { entry ->
            val device = entry.key
            // The live Distance is discarded; only its Result branch survives, carrying the stored
            // total for this device or Distance.INITIAL when none is found.
            entry.value.map { _ -> LiveValue(persistedResult[device] ?: Distance.INITIAL) }
        })
        // Single-shot requests get exactly this one emission before the suspend unsubscribe
        // closure runs.
        if (request.isSingleShot) {
            runBlocking { unsubscribeClosure() }
        }
    }
}
