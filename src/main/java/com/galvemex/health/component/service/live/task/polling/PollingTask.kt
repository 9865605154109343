/*
 * Base class for live-value polls. Subclasses supply the values for each device, and fetchResult
 * attaches each device's boot cycle ID and time since boot. The device list is fixed at
 * construction. fetchResult refreshes the boot-cycle data before it asks for values, and it blocks
 * the calling thread until both are done.
 */
package com.galvemex.health.component.service.live.task.polling

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.NoPhoneEarDeviceException
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveServiceData
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue
import kotlinx.coroutines.runBlocking

internal abstract class PollingTask<T : HealthValue<T>>(
    deviceManager: DeviceManager,
    private val coordinator: DataCoordinator,
    val metricService: IMetricService<*>,
    val request: HealthLiveDataRequest
) {

    /**
     * Combined requests use only the connected phone-ear device, and constructing a task throws
     * NoPhoneEarDeviceException when none is connected.
     */
    val devices = if (request.isCombined) {
        deviceManager.connectedPhoneEar?.let { listOf(it) } ?: throw NoPhoneEarDeviceException()
    } else {
        deviceManager.devicesInfo
    }

    /**
     * Null until the first fetchResult, then replaced on every call.
     */
    private var liveServiceData: Map<DeviceInfo, LiveServiceData>? = null

    private suspend fun fetchLiveServiceData() {
        liveServiceData = coordinator.getBootCycleStateData(devices).mapValues { (_, value) ->
            LiveServiceData(value.bootCycleId, value.timeSinceBoot)
        }
    }

    abstract suspend fun getLiveValue() : Map<DeviceInfo, Result<LiveValue<T>>>

    fun fetchResult(): Map<DeviceInfo, Result<LiveValueInternal<T>>> {
        return runBlocking {
            fetchLiveServiceData()
            getLiveValue()
        }.mapValues { (key, result) ->
            result.map {
                LiveValueInternal(
                    it.value,
                    liveServiceData?.get(key)
                )
            }
        }
    }
}
