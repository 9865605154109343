package com.galvemex.health.component.service.live.task

import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.model.DeviceInfo
import java.util.TimerTask

/**
 * A timer task that enables live heart rate measurements with [timeout] on the given [devices].
 */
internal class HeartRateTimeoutTask(
    private val timeout: Int,
    private val dataCoordinator: DataCoordinator,
    val devices: List<DeviceInfo>,
    val isCombined: Boolean
) : TimerTask() {
    /**
     * Every run sends the same timeout and device list again; nothing here changes between runs.
     */
    override fun run() {
        dataCoordinator.enableLiveHeartRateMeasurements(timeout, devices)
    }
}
