/*
 * Builds the tasks that feed live metric values, picking the concrete class from the request's
 * metric type. Polling tasks look up a metric service in the injected map by request type and then
 * cast it to the needed value type. Subscription tasks get the shared result manager and the
 * subscription handed in, and both are cast to the types that fit the metric. The device manager,
 * data coordinator and features handler given to the constructor are passed on to every task that
 * takes them.
 */
package com.galvemex.health.component.service.live

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.manager.sharedresult.AmbientTimeSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.HeartRateSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.SharedLiveResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.SingleTypeSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.StreamingTimeSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.live.task.ActivityTimeLiveValueTimerTask
import com.galvemex.health.component.service.live.task.AmbientTimeLiveValueTimerTask
import com.galvemex.health.component.service.live.task.DistanceLiveValueTimerTask
import com.galvemex.health.component.service.live.task.EnergyLiveValueTimerTask
import com.galvemex.health.component.service.live.task.HeartRateLiveValueTimerTask
import com.galvemex.health.component.service.live.task.StepCountLiveValueTimerTask
import com.galvemex.health.component.service.live.task.StreamingTimeLiveValueTimerTask
import com.galvemex.health.component.service.live.task.SubscriptionTask
import com.galvemex.health.component.service.live.task.UsageTimeLiveValueTimerTask
import com.galvemex.health.component.service.live.task.polling.CommonPollingTask
import com.galvemex.health.component.service.live.task.polling.CorrectDistancePollingTask
import com.galvemex.health.component.service.live.task.polling.PollingTask
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.StepCount

/**
 * The metricServices map decides which metric types can have polling tasks; a type missing from it
 * makes both polling factory methods throw.
 */
internal class HealthPeriodicalTaskFactory(
    private val deviceManager: DeviceManager,
    private val dataCoordinator: DataCoordinator,
    private val featuresHandler: SupportedFeaturesHandler,
    private val metricServices: Map<MetricType, IMetricService<*>>
) {

    /**
     * The caller's T must match the value type of the service registered for request.type.
     */
    fun <T : HealthValue<T>> createCommonPollingTask(
        request: HealthLiveDataRequest
    ): PollingTask<T> {

        // The cast to IMetricService<T> is unchecked because of type erasure. A wrong T does not
        // fail here; it only fails later, where a value is used as T.
        @Suppress("UNCHECKED_CAST")
        val metricService = (metricServices[request.type] ?: throw IllegalArgumentException())
            as IMetricService<T>

        // The request is passed on so the task can use its start time, frequency and combine flag.
        return CommonPollingTask(deviceManager, dataCoordinator, metricService, request)
    }

    /**
     * Returns a distance task that is built from a service the code treats as producing step
     * counts. The serial numbers pick the devices whose distance the task corrects.
     */
    fun createCorrectDistancePollingTask(
        request: HealthLiveDataRequest,
        serialNumbersToCorrectDistance: List<String>
    ): PollingTask<Distance> {

        // The service is looked up by request.type, not by a fixed step count type. The request's
        // type must therefore map to a service that really yields StepCount values; otherwise this
        // throws IllegalArgumentException.
        @Suppress("UNCHECKED_CAST")
        val stepCountMetricService = (metricServices[request.type] ?: throw IllegalArgumentException())
                as IMetricService<StepCount>

        // Unlike the common task, this one also receives the list of serial numbers to correct.
        return CorrectDistancePollingTask(
            deviceManager,
            dataCoordinator,
            stepCountMetricService,
            request,
            serialNumbersToCorrectDistance
        )
    }

    /**
     * The sharedResult and subscription must have been created for request.type. The class part of
     * each cast is checked at run time and fails with ClassCastException, but the generic argument
     * is not. unsubscribeClosure is handed to the task unchanged.
     */
    fun createSubscriptionTask(
        sharedResult: SharedLiveResultManager<*, *>,
        subscription: Subscription<*>,
        request: HealthLiveDataRequest,
        unsubscribeClosure: suspend () -> Unit
    ): SubscriptionTask<*, *> {
        // The suppression covers every cast in the when branches below; any metric type not listed
        // throws UnsupportedOperationException.
        @Suppress("UNCHECKED_CAST")
        return when (request.type) {
            // This is the only branch that passes dataCoordinator before featuresHandler; the
            // other branches take them in the opposite order.
            MetricType.USAGE_TIME -> {
                UsageTimeLiveValueTimerTask(
                    sharedResult as SingleTypeSharedResultManager<WearingTime>,
                    deviceManager,
                    dataCoordinator,
                    featuresHandler,
                    request,
                    subscription as Subscription<WearingTime>,
                    unsubscribeClosure
                )
            }
            // Step count uses the generic single-type manager, with featuresHandler before
            // dataCoordinator.
            MetricType.STEP_COUNT -> {
                StepCountLiveValueTimerTask(
                    sharedResult as SingleTypeSharedResultManager<StepCount>,
                    deviceManager,
                    featuresHandler,
                    dataCoordinator,
                    request,
                    subscription as Subscription<StepCount>,
                    unsubscribeClosure
                )
            }
            // Heart rate needs its dedicated shared result manager and takes no features handler.
            MetricType.HEART_RATE -> {
                HeartRateLiveValueTimerTask(
                    sharedResult as HeartRateSharedResultManager,
                    deviceManager,
                    dataCoordinator,
                    request,
                    subscription as Subscription<HeartRate>,
                    unsubscribeClosure
                )
            }
            // Energy follows the same argument order as step count.
            MetricType.ENERGY -> {
                EnergyLiveValueTimerTask(
                    sharedResult as SingleTypeSharedResultManager<Energy>,
                    deviceManager,
                    featuresHandler,
                    dataCoordinator,
                    request,
                    subscription as Subscription<Energy>,
                    unsubscribeClosure
                )
            }
            // This task reads distance from the subscription, unlike the polling path above, which
            // corrects distance from step counts.
            MetricType.DISTANCE -> {
                DistanceLiveValueTimerTask(
                    sharedResult as SingleTypeSharedResultManager<Distance>,
                    deviceManager,
                    featuresHandler,
                    dataCoordinator,
                    request,
                    subscription as Subscription<Distance>,
                    unsubscribeClosure
                )
            }
            // Activity level time uses the generic single-type manager as well.
            MetricType.ACTIVITY_LEVEL_TIME -> {
                ActivityTimeLiveValueTimerTask(
                    sharedResult as SingleTypeSharedResultManager<ActivityLevelTime>,
                    deviceManager,
                    featuresHandler,
                    dataCoordinator,
                    request,
                    subscription as Subscription<ActivityLevelTime>,
                    unsubscribeClosure
                )
            }
            // Ambient time statistics need their own shared result manager class instead of the
            // single-type one.
            MetricType.AMBIENT_TIME_STATISTICS -> {
                AmbientTimeLiveValueTimerTask(
                    sharedResult as AmbientTimeSharedResultManager,
                    deviceManager,
                    featuresHandler,
                    dataCoordinator,
                    request,
                    subscription as Subscription<AmbientTimeStatistics>,
                    unsubscribeClosure
                )
            }
            // Streaming time also needs a dedicated manager class.
            MetricType.STREAMING_TIME -> {
                StreamingTimeLiveValueTimerTask(
                    sharedResult as StreamingTimeSharedResultManager,
                    deviceManager,
                    featuresHandler,
                    dataCoordinator,
                    request,
                    subscription as Subscription<StreamingTime>,
                    unsubscribeClosure
                )
            }
            else ->
                throw UnsupportedOperationException()
        }
    }
}
