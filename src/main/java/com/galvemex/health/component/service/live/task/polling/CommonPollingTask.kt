/*
 * Polls live values for one metric with no extra processing, passing the device list and request
 * held by PollingTask straight to the metric service.
 */
package com.galvemex.health.component.service.live.task.polling

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.HealthValue

internal class CommonPollingTask<T : HealthValue<T>>(
    deviceManager: DeviceManager,
    coordinator: DataCoordinator,
    metricService: IMetricService<*>,
    request: HealthLiveDataRequest,
) : PollingTask<T>(deviceManager, coordinator, metricService, request) {

    /**
     * Results stay keyed by device as the service returns them, and the base class then pairs each
     * with boot-cycle data.
     */
    override suspend fun getLiveValue(): Map<DeviceInfo, Result<LiveValue<T>>> = metricService.getLiveValue(devices, request)
}
