/*
 * Produces Energy live values by pairing each device's live result with a stored Energy total,
 * then pushes the per-device map to the subscription. On every run the total is loaded again, from
 * the request's start to the end of the current day. The load and any unsubscribe block the
 * calling thread, because taskRun is not a suspend function.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.energy.EnergyService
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
import com.galvemex.health.model.log.Energy
import com.galvemex.health.utils.DateTimeUtils
import java.util.Date
import kotlinx.coroutines.runBlocking

private const val TAG = "EnergyLiveValueTT"

/**
 * A subscription task for Energy's live values. This task loads the Energy total from the request's
 * start until the end of the current day and reports it for each device.
 */
internal class EnergyLiveValueTimerTask(
    sharedResult: SingleTypeSharedResultManager<Energy>,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<Energy>,
    unsubscribeClosure: suspend () -> Unit
) : SubscriptionTask<Energy, Energy>(
    sharedResult, deviceManager, coordinator, subscription, unsubscribeClosure, request
) {
    /**
     * Built once per task and reused on every run, so each run shares the same device manager,
     * coordinator and feature handler.
     */
    private val energyService = EnergyService(deviceManager, coordinator, featuresHandler)
    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<Energy>>>) {
        // Computed on every run rather than once, so a task that keeps running past midnight
        // extends its range to the end of the new day.
        val date = DateTimeUtils.getEndOfDay(Date())
        // The range starts at the request's fixed start and is not the last run's time, so each
        // run reloads the full total.
        val dataRequest = HealthDataRequest.Builder(request.type).setTimeRange(request.from, date).build()
        // runBlocking holds the calling thread until the total is loaded. A slow load therefore
        // delays the report for this run.
        val persistedResult = runBlocking {
            energyService.total(dataRequest, request.isCombined)
        }
        logD(TAG, "Received live values for ${request.type}")
        logLiveResults(liveResult, TAG)
        logPersistedResult(persistedResult, TAG)
        // The live value itself is discarded, and its entry only supplies the device key. With
        // live results for devices A and B and a stored total only for A, A reports its total and
        // B reports Energy.INITIAL.
        val mappedResult = liveResult.mapValues { entry ->
            entry.value.map { LiveValue(persistedResult[entry.key] ?: Energy.INITIAL) }
        }
        subscription.onNext(mappedResult)
        // A single shot request is unsubscribed after the first value has been reported.
        if (request.isSingleShot) {
            // unsubscribeClosure is a suspend function, so runBlocking is needed to call it from
            // this non-suspending method.
            runBlocking {
                unsubscribeClosure()
            }
        }
    }
}
