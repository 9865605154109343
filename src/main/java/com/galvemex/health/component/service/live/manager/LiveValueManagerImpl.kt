/*
 * Entry point for live values. Each request is checked against the supported live features and
 * then handed to the subscription manager, which owns the subscriptions and the observation of
 * devices. The default subscription manager is built from the constructor's services, devices,
 * features, coordinator and dispatcher, with a storage manager that wraps the data storage;
 * passing a manager in replaces all of that. getLiveValue builds a request and goes through the
 * same path as startLiveValueObserving.
 */
package com.galvemex.health.component.service.live.manager

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.live.subscription.SubscriptionManager
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.checkLiveFeatureSupport
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.storage.reader.DataStorage
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Checks that a device supports the requested live metric and hands the subscription to the
 * subscription manager.
 */
internal class LiveValueManagerImpl(
    dispatcher: CoroutineDispatcher,
    services: Map<MetricType, IMetricService<*>>,
    dataStorage: DataStorage,
    dataCoordinator: DataCoordinator,
    deviceManager: DeviceManager,
    private val featuresHandler: SupportedFeaturesHandler,
    private val subscriptionManager: SubscriptionManager = SubscriptionManager(
        services,
        deviceManager,
        featuresHandler,
        dataCoordinator,
        LiveDataStorageManagerImpl(dataStorage),
        dispatcher,
    ),
) : LiveValueManager {

    override suspend fun <T : HealthValue<T>> getLiveValue(
        from: Date,
        combineDevices: Boolean,
        type: MetricType,
        subscription: Subscription<T>,
    ): HealthError? {
        // Builds the same kind of request a caller of startLiveValueObserving passes, so both
        // entry points share the feature check and the subscription manager.
        val request = HealthLiveDataRequest.Builder(type)
            .setFrom(from)
            .setIsCombined(combineDevices)
            .setFrequency(0.0)
            .build()
        // The subscription id of a success is dropped, so a caller of this method gets no id to
        // pass to stopLiveValueObserving.
        return when (val result = startLiveValueObserving(request, subscription)) {
            is Result.Success -> null
            is Result.Failure -> result.error
        }
    }

    override suspend fun <T : HealthValue<T>> startLiveValueObserving(
        metricRequest: HealthLiveDataRequest,
        subscription: Subscription<T>,
    ): Result<UUID> {
        // The check's return value is not used here, so the only way it can stop the request is by
        // throwing before subscribe runs.
        featuresHandler.checkLiveFeatureSupport(metricRequest.type)
        return subscriptionManager.subscribe(subscription, metricRequest)
    }

    override suspend fun stopLiveValueObserving(subscriber: UUID) {
        subscriptionManager.cancel(subscriber)
    }

    override suspend fun cancelAllCurrentSubscriptions(error: HealthError) {
        subscriptionManager.cancelAllCurrentSubscriptions(error)
    }

    override suspend fun dispose() {
        // Device observation stops before the remaining subscriptions are cancelled with an
        // internal failure, so subscribers are told of the disposal after observation has ended.
        subscriptionManager.stopDevicesObserving()
        subscriptionManager.cancelAllCurrentSubscriptions(HealthError.InternalFailure("Health component disposed"))
    }
}
